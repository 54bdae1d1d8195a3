// Stand-in for the lifecycle library's view-model base class.
package androidx.lifecycle;

public class O_2 {
}
