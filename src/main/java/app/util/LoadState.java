package app.util;

public final class LoadState {
    public static final Object lock = new Object();
    // Set by whatever loads, under lock.
    public static boolean ready;
}
