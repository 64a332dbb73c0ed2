// Stand-in for Google Tag Manager's Container (Tag Manager is not served): a loaded container
// definition.
package com.google.android.gms.tagmanager;

import org.json.JSONObject;

public class Container {

    private final String mContainerId;
    private final JSONObject mDefinition;

    Container(String containerId, JSONObject definition) {
        mContainerId = containerId;
        mDefinition = definition;
    }

    public String getContainerId() {
        return mContainerId;
    }

    /** The container's definition as loaded. */
    JSONObject getDefinition() {
        return mDefinition;
    }
}
