// Stand-in for the Urban Airship action value (not served): one value of a push message action.
package com.urbanairship.actions;

public class ActionValue {

    private final Object mValue;

    public ActionValue(Object value) {
        mValue = value;
    }

    /** The value when it is a string, else null. */
    public String getString() {
        return mValue instanceof String ? (String) mValue : null;
    }

    @Override
    public String toString() {
        return String.valueOf(mValue);
    }
}
