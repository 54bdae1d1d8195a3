// Stand-in for the lifecycle library's view-model factory.
package androidx.lifecycle;

import factory.Extras;

public interface S_2 {
    O_2 a(Class modelClass);

    O_2 c(Class modelClass, Extras extras);
}
