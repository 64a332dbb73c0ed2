// Stand-in for the Cast framework's SessionProvider (the Cast framework is not on the build). The
// app offers no additional session kinds, so the type is only named.
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
