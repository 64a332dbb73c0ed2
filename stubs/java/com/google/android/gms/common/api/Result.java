// Stand-in for the Play services Result interface (play-services-basement is not on the build).
package com.google.android.gms.common.api;

public interface Result {

    Status getStatus();
}
