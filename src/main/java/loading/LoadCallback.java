/*
 * Callbacks for the end of a Loadable's load: completion, failure with a retry count that returns
 * an ErrorAction, or cancellation.
 */
package loading;

import common.ErrorAction;

import java.io.IOException;

public interface LoadCallback {
    void onLoadCompleted(Loadable loadable, long time, long duration);

    ErrorAction onLoadError(Loadable loadable, long time, long duration, IOException error, int retryCount);

    void onLoadCanceled(Loadable loadable, long time, long duration, boolean released);
}
