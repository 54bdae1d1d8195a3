/*
 * Callbacks for the first rendered frame and for each dropped frame.
 */
package video;

public interface FrameListener {
    void onFirstFrameRendered();

    void onFrameDropped();
}
