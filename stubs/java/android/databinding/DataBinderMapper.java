// Stands in for the Android data-binding runtime (com.android.databinding:library 3.x), which no
// registry serves: the base of the generated mappers from layout ids and root tags to binding classes.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** Returns the binding for a root view inflated from layoutId, or null if the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** Same for a layout with several roots (a merge layout). */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** Returns the layout id for a root tag such as "layout/x_0", or 0 if unknown. */
    public abstract int getLayoutId(String tag);

    /** Returns the name of a bindable property id, or null. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the libraries this mapper's layouts depend on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
