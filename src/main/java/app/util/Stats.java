package app.util;

public class Stats {
    /**
     * Process-wide mutable counter shared by every class; it starts at zero.
     */
    public static long cacheSize = 0;
}
