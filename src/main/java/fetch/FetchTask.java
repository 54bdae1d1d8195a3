/*
 * Pairs a Runnable with an IOException Callback; start runs the work on the calling thread and
 * never calls the callback itself.
 */
package fetch;

import java.io.IOException;

public class FetchTask {
    public interface Callback {
        void onError(IOException error);
    }

    public final Runnable work;
    public final Callback callback;

    public FetchTask(Runnable work, Callback callback) {
        this.work = work;
        this.callback = callback;
    }

    public void start() {
        work.run();
    }
}
