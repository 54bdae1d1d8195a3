package appcontext;

import app.util.TaggedHolder;

public final class ContextStore {
    // Holds a WeakReference to the current activity.
    public static TaggedHolder current;
}
