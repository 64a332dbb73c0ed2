/*
 * Abstract binding for the item_sport_event_title layout, holding the title TextView, the
 * RelativeLayout root and the current SportTitleItem. The concrete class supplies
 * setSportTitleItem and performs the view updates. The inflate and bind factories without a
 * component argument fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one. Those overloads cast the library result to this type.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.pelviren.bonnier.R;

public abstract class ItemSportEventTitleBinding extends ViewDataBinding {

    /**
     * Null until the concrete setter stores an item; getSportTitleItem returns it unchanged.
     */
    protected se.pelviren.bonnier.viewmodel.sport.SportTitleItem mSportTitleItem;
    @NonNull
    public final android.widget.TextView epgItemTitle;
    @NonNull
    public final android.widget.RelativeLayout titleLayout;

    /**
     * localFieldCount is passed through to ViewDataBinding as the number of observable slots the
     * concrete class may register.
     */
    protected ItemSportEventTitleBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView epgItemTitle
        , android.widget.RelativeLayout titleLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.epgItemTitle = epgItemTitle;
        this.titleLayout = titleLayout;
    }
    public abstract void setSportTitleItem(@Nullable se.pelviren.bonnier.viewmodel.sport.SportTitleItem SportTitleItem);

    @Nullable
    public se.pelviren.bonnier.viewmodel.sport.SportTitleItem getSportTitleItem() {
        return mSportTitleItem;
    }

    @NonNull
    public static ItemSportEventTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSportEventTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot works on root as with LayoutInflater: true adds the inflated view to root,
        // false lets root only supply layout params.
        return (ItemSportEventTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sport_event_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSportEventTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSportEventTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means the inflated view has no parent layout params until the caller adds
        // it to a container.
        return (ItemSportEventTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sport_event_title, null, false, bindingComponent);
    }
    public static ItemSportEventTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSportEventTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from item_sport_event_title instead of inflating a new
        // one.
        return (ItemSportEventTitleBinding)bind(bindingComponent, view, R.layout.item_sport_event_title);
    }
}
