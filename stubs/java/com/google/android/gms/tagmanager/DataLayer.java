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

    /** Merges the values into the data layer. */
    public void push(Map<String, Object> update) {
        synchronized (mModel) {
            for (Map.Entry<String, Object> entry : update.entrySet()) {
                if (entry.getValue() == OBJECT_NOT_PRESENT) {
                    mModel.remove(entry.getKey());
                } else {
                    mModel.put(entry.getKey(), entry.getValue());
                }
            }
        }
        Log.d(TAG, "push " + update);
    }

    /** The value last pushed for the key, or null. */
    public Object get(String key) {
        synchronized (mModel) {
            return mModel.get(key);
        }
    }
}
