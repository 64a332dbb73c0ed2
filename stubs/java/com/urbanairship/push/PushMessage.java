// Stand-in for the Urban Airship push message (not served): reads a push payload bundle.
package com.urbanairship.push;

import android.os.Bundle;
import android.util.Log;

import com.urbanairship.actions.ActionValue;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads alert, title, send ids and actions out of the push bundle; a null bundle is read as empty,
 * and actions come from one JSON string under the actions key.
 */
public class PushMessage {

    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    public static final String EXTRA_TITLE = "com.urbanairship.title";
    public static final String EXTRA_SEND_ID = "com.urbanairship.push.PUSH_ID";
    public static final String EXTRA_CANONICAL_PUSH_ID = "com.urbanairship.push.CANONICAL_PUSH_ID";
    /** The actions, as a JSON object of action name to value. */
    public static final String EXTRA_ACTIONS = "com.urbanairship.actions";

    private final Bundle mPushBundle;

    public PushMessage(Bundle pushBundle) {
        mPushBundle = pushBundle != null ? pushBundle : new Bundle();
    }

    public String getAlert() {
        return mPushBundle.getString(EXTRA_ALERT);
    }

    public String getTitle() {
        return mPushBundle.getString(EXTRA_TITLE);
    }

    public String getSendId() {
        return mPushBundle.getString(EXTRA_SEND_ID);
    }

    public String getCanonicalPushId() {
        return mPushBundle.getString(EXTRA_CANONICAL_PUSH_ID);
    }

    /** The message's actions by name; a missing or malformed action payload gives none. */
    public Map<String, ActionValue> getActions() {
        Map<String, ActionValue> actions = new HashMap<>();
        String json = mPushBundle.getString(EXTRA_ACTIONS);
        if (json == null) {
            return actions;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> names = object.keys();
            while (names.hasNext()) {
                String name = names.next();
                actions.put(name, new ActionValue(object.get(name)));
            }
        } catch (JSONException e) {
            Log.e("PushMessage", "Unreadable actions payload", e);
        }
        return actions;
    }

    public Bundle getPushBundle() {
        return mPushBundle;
    }
}
