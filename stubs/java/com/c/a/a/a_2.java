// Stand-in for an unidentified snap-helper library, under the name its callers use: snaps carousel
// items like the served LinearSnapHelper.
package com.c.a.a;

import android.support.v7.widget.LinearSnapHelper;

public class a_2 extends LinearSnapHelper {
}
