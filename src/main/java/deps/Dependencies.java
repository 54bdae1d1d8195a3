/*
 * Seven untyped public slots, each null until a caller fills it.
 */
package deps;

public class Dependencies {
    public Object first, second, third, fourth, fifth, sixth, seventh;
}
