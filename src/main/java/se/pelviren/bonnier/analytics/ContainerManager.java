/*
 * Holds one process-wide Tag Manager ContainerHolder in a static field. Setting it also registers
 * a listener that calls getContainer() on the holder each time a container becomes available.
 */
package se.pelviren.bonnier.analytics;

import com.google.android.gms.tagmanager.ContainerHolder;

public final class ContainerManager {

    private static ContainerHolder containerHolder;

    private ContainerManager() {
    }

    public static ContainerHolder getContainerHolder() {
        return containerHolder;
    }

    public static void setContainerHolder(final ContainerHolder containerHolderIn) {
        containerHolder = containerHolderIn;
        containerHolderIn.setContainerAvailableListener((holder, containerVersion) -> holder.getContainer());
    }

}
