/*
 * Plain renderer state: a surface, an event sink, a first-frame flag and a drop counter;
 * updateDroppedCounts adds both arguments, so 2 and 3 add 5.
 */
package video;

public class VideoRenderer {
    public interface Events {
        void renderedFirstFrame(Object surface);
    }

    public Object surface;
    public Events events;
    public boolean firstFrameReported;
    public int droppedFrames;

    public void updateDroppedCounts(int skipped, int dropped) {
        droppedFrames += skipped + dropped;
    }
}
