/*
 * Exercises TaggedHolder over the GridLayoutManager stub; the tests set the stub's public fields
 * directly to steer each call and then read them back. The expectations cover handing out views
 * for positions, laying out one view while restoring its saved state, and counting, measuring and
 * removing children. All three helpers and fields are local to this class.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.leanback.widget.GridLayoutManager;
import androidx.leanback.widget.p_2;
import androidx.leanback.widget.q_2;

import common.StateCache;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance per method, so each test starts from a fresh stub with its
     * defaults, J at -1 and U at 1.
     */
    private final GridLayoutManager layout = new GridLayoutManager();
    private final TaggedHolder holder = new TaggedHolder(layout, 0);

    /**
     * Sets layout params and measures exactly, so getMeasuredWidth and getMeasuredHeight, which
     * the stub's Y0 and X0 return, equal width and height.
     */
    private <T extends View> T sized(T view, int width, int height) {
        view.setLayoutParams(new p_2(width, height));
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        return view;
    }

    /**
     * Current layout bounds as a Rect, so a position is compared in one assertion.
     */
    private static Rect bounds(View view) {
        return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    @Test
    public void kAttachesAtEitherEndAndReturnsTheSize() {
        View first = sized(new View(context), 40, 20);
        View second = sized(new View(context), 30, 20);
        layout.w = 1;
        layout.F = 1;
        layout.J = View.INVISIBLE;
        // The stub's e1 returns views by position from this array, and positions not put here give
        // null.
        layout.views.put(0, first);
        layout.views.put(1, second);
        Object[] out = new Object[1];
        // The first call is expected to return 40, first's measured width, and to write first into
        // out[0].
        assertEquals(40, holder.k(1, true, out, false));
        assertSame(first, out[0]);
        assertEquals(30, holder.k(2, false, out, false));
        // second is expected ahead of first, so the call with false inserted at the front through
        // the stub's b, which adds at the given index and appends only for -1.
        assertEquals(List.of(second, first), layout.children);
        assertEquals(View.INVISIBLE, first.getVisibility());
        // selections counts calls to the stub's U0 and measured keeps the view last passed to k1,
        // so exactly one U0 call is expected and second was the last view passed to k1.
        assertEquals(1, layout.selections);
        assertSame(second, layout.measured);
    }

    @Test
    public void kWalksPendingMovesToTheFocusPosition() {
        View hidden = new View(context);
        hidden.setVisibility(View.GONE);
        layout.children.add(new View(context));
        layout.children.add(hidden);
        layout.views.put(2, sized(new View(context), 10, 10));
        layout.H = new q_2(layout);
        // H.t starts at 2; one call is expected to reduce it to 1 and leave F at 2, the position
        // asked for.
        layout.H.t = 2;
        holder.k(2, true, new Object[1], false);
        assertEquals(2, layout.F);
        assertEquals(1, layout.H.t);
    }

    @Test
    public void bLaysOutTheSpanRestoresStateAndSettles() {
        CheckBox saved = new CheckBox(context);
        saved.setId(7);
        saved.setChecked(true);
        SparseArray container = new SparseArray();
        // The checked state is saved under id 7 and filed under the key "3", the position later
        // passed to b, so restoring it into a fresh CheckBox with the same id checks that box.
        saved.saveHierarchyState(container);
        layout.d0.cache = new StateCache();
        layout.d0.cache.put("3", container);
        layout.rowStart = 5;
        layout.Y.primary.j = 3;
        layout.K_3 = 1;
        layout.F = 4;
        layout.H = new q_2(layout);

        CheckBox view = sized(new CheckBox(context), 40, 20);
        view.setId(7);
        holder.b(view, 3, 40, 0, 100);
        // With s at 0 the stub's i1 uses start as left and secondaryStart as top, so this Rect
        // means start 100, end 140 (100 plus the width 40) and a secondary start of 7.
        assertEquals(new Rect(100, 7, 140, 27), bounds(view));
        assertTrue(view.isChecked());
        assertTrue(layout.H.stopped);
        // H is expected to be stopped with a set to 4, the value put in F.
        assertEquals(4, layout.H.a);

        layout.W.c = true;
        layout.Y.secondary.i = 120;
        layout.Y.secondary.k = 20;
        holder.b(view, 0, 40, 0, Integer.MIN_VALUE);
        // With Integer.MIN_VALUE the expected end is 100, matching secondary.i minus secondary.k
        // (120 minus 20), and the start is 60, the width 40 before it.
        assertEquals(new Rect(60, 7, 100, 27), bounds(view));
    }

    @Test
    public void countEdgeSizeAndRemove() {
        View first = sized(new View(context), 40, 20);
        View second = sized(new View(context), 30, 20);
        first.layout(0, 0, 40, 20);
        second.layout(40, 0, 70, 20);
        layout.children.add(first);
        layout.children.add(second);
        layout.w = 1;
        layout.v.count = 2;
        assertEquals(3, holder.n());
        // Without C, o(2) matches first's right edge, 40, and p(2) matches second's width, 30;
        // setting C to 0x40000 moves the expected o(2) to second's right edge, 70.
        assertEquals(40, holder.o(2));
        assertEquals(30, holder.p(2));
        layout.C = 0x40000;
        assertEquals(70, holder.o(2));

        holder.v(1);
        assertEquals(List.of(second), layout.children);
        layout.C = 1;
        holder.v(1);
        // After both calls B holds first, then second, and children is empty; the stub's E0 and y0
        // are the only methods shown that move a child into the recycler.
        assertEquals(List.of(first, second), layout.B);
        assertTrue(layout.children.isEmpty());
    }
}
