/*
 * Immutable holder for four Source objects, two ComponentModule objects and a p_2 token, each
 * stored exactly as passed and in constructor order. Nothing is checked, so a null argument stays
 * null in its field.
 */
package inject;

import android.support.v4.media.session.p_2;

import provide.Source;

public class CompositeComponent {
    public final Source first;
    public final Source second;
    public final Source third;
    public final Source fourth;
    public final ComponentModule fifth;
    public final ComponentModule sixth;
    public final p_2 token;

    public CompositeComponent(Source first, Source second, Source third, Source fourth,
            ComponentModule fifth, ComponentModule sixth, p_2 token) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.token = token;
    }
}
