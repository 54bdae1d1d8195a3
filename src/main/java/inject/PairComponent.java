/*
 * Immutable pair of a Repository and a p_2 token, stored as given, with no null checks.
 */
package inject;

import android.support.v4.media.session.p_2;

import store.Repository;

public class PairComponent {
    public final Repository repository;
    public final p_2 token;

    public PairComponent(Repository repository, p_2 token) {
        this.repository = repository;
        this.token = token;
    }
}
