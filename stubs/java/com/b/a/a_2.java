// Stand-in for the Cedexis Radar library (not served), under the name its caller uses. The real
// radar measures network performance through a web view; the stand-in starts nothing and only logs
// the start request.
package com.b.a;

import android.app.Activity;
import android.util.Log;

public class a_2 {

    public final Radar a;

    public a_2(Activity activity) {
        a = new Radar();
    }

    public static final class Radar {

        Radar() {
        }

        public void a(int zoneId, int customerId, d sessionType) {
            Log.d("Radar", "start requested: zone " + zoneId + ", customer " + customerId + ", " + sessionType);
        }
    }
}
