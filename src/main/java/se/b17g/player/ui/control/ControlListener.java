package se.b17g.player.ui.control;

/**
 * Observer registry for a control; T is the observer type, unconstrained.
 */
public interface ControlListener<T> {
    /**
     * Attach an observer to the control
     *
     * @param observer the observer to attach
     */
    public void attach(T observer);

    /**
     * Detach an observer from the control
     *
     * @param observer the observer to detach
     */
    public void detach(T observer);
}
