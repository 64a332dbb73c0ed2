// Stand-in for Google Tag Manager's ContainerHolder (Tag Manager is not served).
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Result;

public interface ContainerHolder extends Result {

    /** The container, or null when loading failed. */
    Container getContainer();

    void setContainerAvailableListener(ContainerAvailableListener listener);

    interface ContainerAvailableListener {

        void onContainerAvailable(ContainerHolder containerHolder, String containerVersion);
    }
}
