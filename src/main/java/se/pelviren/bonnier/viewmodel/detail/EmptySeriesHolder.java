package se.pelviren.bonnier.viewmodel.detail;

/**
 * Placeholder item without data.
 */
public final class EmptySeriesHolder {

    /**
     * Has no fields, so any two instances are interchangeable.
     */
    public EmptySeriesHolder() {
    }
}
