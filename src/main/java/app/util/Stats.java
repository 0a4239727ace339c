package app.util;

public class Stats {
    /**
     * Time of the last slide click, shared by every row of every list; it starts at zero.
     */
    public static long lastSlideClickTime = 0;
}
