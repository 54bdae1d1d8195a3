// Stand-in for a leanback interface.
package androidx.leanback.widget;

public interface e_2 {
}
