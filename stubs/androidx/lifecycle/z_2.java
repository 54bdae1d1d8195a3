// Stand-in for the lifecycle library's observer.
package androidx.lifecycle;

public interface z_2 {
    void h(Object value);
}
