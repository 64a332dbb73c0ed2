// Stand-in for Play services' ProviderInstaller, which updates the security provider from the Play
// services host app. The stand-in host is always current, so the platform provider stays in place.
package com.google.android.gms.security;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public class ProviderInstaller {

    private ProviderInstaller() {
    }

    public static void installIfNeeded(Context context)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (result == ConnectionResult.SUCCESS) {
            return;
        }
        if (GoogleApiAvailability.getInstance().isUserResolvableError(result)) {
            throw new GooglePlayServicesRepairableException(result, "Google Play services needs an update");
        }
        throw new GooglePlayServicesNotAvailableException(result);
    }
}
