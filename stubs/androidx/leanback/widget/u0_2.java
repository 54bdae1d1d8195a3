// Stand-in for a leanback grid axis.
package androidx.leanback.widget;

public class u0_2 {
    public int i, j, k;
}
