// Stand-in for the support library's MediaMetadataCompat: its table of keys and their types.
package android.support.v4.media;

import collection.KeyMap;

public class MediaMetadataCompat {
    // 0 long, 1 text, 2 bitmap, 3 rating.
    public static final KeyMap n = new KeyMap();

    static {
        n.put("android.media.metadata.TITLE", 1);
        n.put("android.media.metadata.ARTIST", 1);
        n.put("android.media.metadata.ALBUM", 1);
        n.put("android.media.metadata.DURATION", 0);
        n.put("android.media.metadata.TRACK_NUMBER", 0);
        n.put("android.media.metadata.ART", 2);
        n.put("android.media.metadata.ALBUM_ART", 2);
        n.put("android.media.metadata.USER_RATING", 3);
        n.put("android.media.metadata.RATING", 3);
    }
}
