// Stand-in for leanback's GridLayoutManager, over a list of child views.
package androidx.leanback.widget;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import common.StateCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike leanback's GridLayoutManager, which extends RecyclerView.LayoutManager, this stub extends
 * nothing. Its children, recycler and per-position views are plain collections that the caller
 * fills, and its query methods return preset fields instead of measuring or scrolling anything.
 */
public class GridLayoutManager {
    public static class Axes {
        public u0_2 primary = new u0_2(), secondary = new u0_2();
    }

    public static class Flow {
        public boolean c;
    }

    public static class Saved {
        public StateCache cache;
    }

    public static class State {
        public boolean g;
        public int count;

        public int b() {
            return count;
        }
    }

    public class Edges {
        public int f(View view) {
            return s == 0 ? view.getLeft() : view.getTop();
        }

        public int c(View view) {
            return s == 0 ? view.getRight() : view.getBottom();
        }
    }

    public class Children {
        public int n(View view) {
            return children.indexOf(view);
        }
    }

    public static final Rect h0 = new Rect();
    public final Axes Y = new Axes();
    public final Flow W = new Flow();
    public final Saved d0 = new Saved();
    public final State v = new State();
    public final Edges t = new Edges();
    public final Children a = new Children();
    // The recycler.
    public final List<View> B = new ArrayList<>();
    public final List<View> children = new ArrayList<>();
    // The view e1 hands out for each position.
    public final SparseArray<View> views = new SparseArray<>();
    public q_2 H;
    public int s, w, C, F, J = -1, U = 1, K_3, rowStart, remainingMoves, selections, updates;
    public boolean atEnd, atStart, focused;
    public View measured;

    public View e1(int position) {
        return views.get(position);
    }

    public void b(View view, int index, boolean disappearing) {
        children.add(index == -1 ? children.size() : index, view);
    }

    public View s(int i) {
        return i < children.size() ? children.get(i) : null;
    }

    public void i1(View view, int row, int start, int end, int secondaryStart) {
        if (s == 0) {
            view.layout(start, secondaryStart, end, secondaryStart + view.getMeasuredHeight());
        }
        else {
            view.layout(secondaryStart, start, secondaryStart + view.getMeasuredWidth(), end);
        }
    }

    public void B(Rect rect, View view) {
        rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    public static int Y0(View view) {
        return view.getMeasuredWidth();
    }

    public static int X0(View view) {
        return view.getMeasuredHeight();
    }

    public void E0(List<View> recycler, int index, View view) {
        children.remove(index);
        recycler.add(view);
    }

    public void y0(View view, List<View> recycler) {
        children.remove(view);
        recycler.add(view);
    }

    public void U0() {
        selections++;
    }

    public int b1(int row) {
        return rowStart;
    }

    public void E1() {
        updates++;
    }

    public int o1(int moves, boolean preventScroll) {
        return remainingMoves;
    }

    public boolean g1() {
        return atEnd;
    }

    public boolean f1() {
        return atStart;
    }

    public boolean R() {
        return focused;
    }

    public void k1(View view) {
        measured = view;
    }
}
