// Stand-in for the Youbora analytics library (not served), under the name its callers use: the
// options of an analytics session, set by the player as fields.
package com.d.a.a.e;

import android.os.Bundle;

public class a_2 {

    /** Account code. */
    public String d;
    /** Customer (subscriber) id. */
    public String e;
    /** Asset id. */
    public String V;
    /** Content type. */
    public String W;
    /** Ad mode. */
    public String G;
    /** Device platform. */
    public String O;
    /** Stream URL, or the start position when position info is known. */
    public String B;
    /** Title, or the end position when position info is known. */
    public String D;
    /** Whether the content is live. */
    public Boolean C;
    /** Device brand. */
    public String w;
    /** Device model. */
    public String v;
    /** Operating system name. */
    public String y;
    /** Operating system version. */
    public String z;
    /** CDN node reported by the stream's response headers. */
    public String K;
    /** Extra tagged properties. */
    public Bundle P;

    public a_2() {
    }
}
