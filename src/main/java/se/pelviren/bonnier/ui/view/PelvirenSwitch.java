package se.pelviren.bonnier.ui.view;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * The app's on/off switch (profile memory, push notifications, sport package filter). It is the
 * material SwitchCompat, tinted by the theme's accent colour on every API level.
 */
public class PelvirenSwitch extends SwitchCompat {

    public PelvirenSwitch(Context context) {
        super(context);
    }

    public PelvirenSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PelvirenSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
