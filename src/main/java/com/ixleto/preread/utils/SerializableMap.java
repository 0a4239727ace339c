/*
 * The public field is a HashMap, which is Serializable, so the holder can go into an extra; getMap
 * returns that same map object, not a copy.
 */
package com.ixleto.preread.utils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Carries the third-party login params to the bind-phone screen in a Bundle.
 */
public class SerializableMap implements Serializable {

    public HashMap<String, String> map;

    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }
}
