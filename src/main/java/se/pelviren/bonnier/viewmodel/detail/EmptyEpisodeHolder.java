package se.pelviren.bonnier.viewmodel.detail;

/**
 * Placeholder item without data.
 */
public final class EmptyEpisodeHolder {

    /**
     * Has no fields, so any two instances are interchangeable.
     */
    public EmptyEpisodeHolder() {
    }
}
