/*
 * Pairs a model class with the function that builds an O_2 from an Extras; both are fixed at
 * construction.
 */
package factory;

import androidx.lifecycle.O_2;

import java.util.function.Function;

public class Initializer {
    public final Class modelClass;
    public final Function<Extras, O_2> initializer;

    public Initializer(Class modelClass, Function<Extras, O_2> initializer) {
        this.modelClass = modelClass;
        this.initializer = initializer;
    }
}
