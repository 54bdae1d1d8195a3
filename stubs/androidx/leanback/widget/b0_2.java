// Stand-in for leanback's grid item provider interface.
package androidx.leanback.widget;

public interface b0_2 {
}
