// Part of the Google Tag Manager stand-in (Tag Manager is not served): holds a loaded container.
// The stand-in never downloads a newer container, so the availability listener is only kept.
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Status;

final class ContainerHolderImpl implements ContainerHolder {

    private final Container mContainer;
    private final Status mStatus;
    private ContainerAvailableListener mListener;

    ContainerHolderImpl(Container container, Status status) {
        mContainer = container;
        mStatus = status;
    }

    @Override
    public Container getContainer() {
        return mContainer;
    }

    @Override
    public Status getStatus() {
        return mStatus;
    }

    @Override
    public void setContainerAvailableListener(ContainerAvailableListener listener) {
        mListener = listener;
    }
}
