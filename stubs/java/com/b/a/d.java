// Stand-in for the Cedexis Radar library (not served), under the name its caller uses: the kind of
// radar session to start.
package com.b.a;

public enum d {
    a
}
