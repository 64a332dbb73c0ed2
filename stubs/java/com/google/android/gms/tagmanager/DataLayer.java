// Stand-in for Google Tag Manager's DataLayer (Tag Manager is not served): keeps the values pushed
// into it. No tags fire and nothing is sent.
package com.google.android.gms.tagmanager;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class DataLayer {

    private static final String TAG = "DataLayer";

    /** Pushed as a value, it removes the key from the data layer. */
    public static final Object OBJECT_NOT_PRESENT = new Object();

    private final Map<String, Object> mModel = new HashMap<>();

    DataLayer() {
    }

    /** Builds a map from alternating keys and values. */
    public static Map<String, Object> mapOf(Object... keysAndValues) {
        if (keysAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("odd number of arguments");
        }
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (!(keysAndValues[i] instanceof String)) {
                throw new IllegalArgumentException("key is not a string: " + keysAndValues[i]);
            }
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Merges the values into the data layer; a map value is merged into the map already kept under its key. */
    public void push(Map<String, Object> update) {
        synchronized (mModel) {
            merge(update, mModel);
        }
        Log.d(TAG, "push " + update);
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> from, Map<String, Object> into) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            Object value = entry.getValue();
            if (value == OBJECT_NOT_PRESENT) {
                into.remove(entry.getKey());
            } else if (value instanceof Map) {
                Object kept = into.get(entry.getKey());
                Map<String, Object> target = kept instanceof Map ? (Map<String, Object>) kept : new HashMap<String, Object>();
                merge((Map<String, Object>) value, target);
                into.put(entry.getKey(), target);
            } else {
                into.put(entry.getKey(), value);
            }
        }
    }

    /** The value last pushed for the key, or null. */
    public Object get(String key) {
        synchronized (mModel) {
            return mModel.get(key);
        }
    }
}
