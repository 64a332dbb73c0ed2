package se.b17g.player.data.model;

/**
 * Abstract base class for all JSON-parsed data models
 */
public abstract class JsonModel {
    /**
     * Every model starts invalid. Each constructor sets this flag only after its own required
     * fields are present.
     */
    protected boolean valid = false;

    /**
     * Validates data model
     * @return True if valid, false if not
     */
    public boolean isValid() {
        return this.valid;
    }
}
