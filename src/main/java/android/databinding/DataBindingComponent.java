package android.databinding;

/**
 * The app's binding component. The app declares no instance binding adapters, so there is nothing
 * for a component to provide; bindings accept it and pass it on to the bindings they include.
 */
public interface DataBindingComponent {
}
