// Stand-in for leanback's pending-move scroller.
package androidx.leanback.widget;

public class q_2 {
    public static class Owner {
        public GridLayoutManager y;
    }

    public boolean s, stopped;
    public int t, a;
    public final GridLayoutManager u;
    public final Owner b = new Owner();

    public q_2(GridLayoutManager u) {
        this.u = u;
        b.y = u;
    }

    public void j() {
        stopped = true;
    }
}
