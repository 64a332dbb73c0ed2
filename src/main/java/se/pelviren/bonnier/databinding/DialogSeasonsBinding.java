/*
 * Declares the binding type for the dialog_seasons layout. It holds final references to a close
 * TextView, a RecyclerView for the seasons, a title TextView and its RelativeLayout; it declares
 * no variables. Static inflate and bind overloads create or attach an instance; the overloads
 * without a component use DataBindingUtil's default component.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;

public abstract class DialogSeasonsBinding extends ViewDataBinding {
    @NonNull
    public final TextView closeBtn;
    @NonNull
    public final RecyclerView seasonsGroup;
    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout titleLayout;


    /**
     * _localFieldCount is the number of observable slots the subclass registers. The four views
     * arrive already cast, in this parameter order.
     */
    protected DialogSeasonsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeBtn, RecyclerView seasonsGroup, TextView title, RelativeLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.seasonsGroup = seasonsGroup;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static DialogSeasonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSeasonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Follows LayoutInflater's rules for root and attachToRoot when inflating
        // R.layout.dialog_seasons.
        return (DialogSeasonsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_seasons, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSeasonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned view is not attached.
        return (DialogSeasonsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_seasons, null, false, bindingComponent);
    }

    public static DialogSeasonsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSeasonsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view, passing the dialog_seasons layout id to check it
        // against.
        return (DialogSeasonsBinding) bind(bindingComponent, view, R.layout.dialog_seasons);
    }
}
