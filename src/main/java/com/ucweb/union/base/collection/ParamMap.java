package com.ucweb.union.base.collection;

import java.util.HashMap;

/**
 * Parameters and assets keyed by number: 101 is the slot id, 10 an ad's id, 1001 its placement id.
 */
public class ParamMap extends HashMap<Integer, Object> {

    public static String getString(ParamMap map, int key, String defaultValue) {
        Object value = map.get(key);
        return value != null ? value.toString() : defaultValue;
    }
}
