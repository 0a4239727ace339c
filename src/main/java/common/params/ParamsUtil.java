/*
 * Small helpers for filling request parameters and building URL strings.
 */
package common.params;

import java.util.Map;

import common.util.SpUtils;

/**
 * Request-parameter helpers.
 */
public class ParamsUtil {

    /**
     * Puts the stored number under prefKey, as text, into map under key.
     */
    public static void putParam(String key, Map<String, ? super String> map, String prefKey) {
        // The key is always put, even when prefKey was never stored.
        map.put(key, String.valueOf(SpUtils.getValue(prefKey)));
    }

    public static StringBuilder buildUrl(String prefix) {
        return new StringBuilder(prefix);
    }

    public static String join(String prefix, int i) {
        // Plain concatenation: join("page", 3) gives "page3".
        return prefix + i;
    }
}
