/*
 * Abstract binding for the item_sport_event_subtitle layout: it holds the subtitle TextView, the
 * RelativeLayout root and the current SportSubtitleItem, and leaves setSportSubtitleItem and the
 * view updates to the concrete class. The static inflate and bind methods create or attach a
 * binding for that layout. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one.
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

public abstract class ItemSportEventSubtitleBinding extends ViewDataBinding {

    /**
     * Written only by the concrete setter and null until an item is set; getSportSubtitleItem
     * returns it unchanged.
     */
    protected se.pelviren.bonnier.viewmodel.sport.SportSubtitleItem mSportSubtitleItem;
    @NonNull
    public final android.widget.TextView epgItemSubtitle;
    @NonNull
    public final android.widget.RelativeLayout subtitleLayout;

    /**
     * localFieldCount is the number of observable slots the concrete class may register;
     * ItemSportEventSubtitleBindingImpl passes 1.
     */
    protected ItemSportEventSubtitleBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView epgItemSubtitle
        , android.widget.RelativeLayout subtitleLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.epgItemSubtitle = epgItemSubtitle;
        this.subtitleLayout = subtitleLayout;
    }
    public abstract void setSportSubtitleItem(@Nullable se.pelviren.bonnier.viewmodel.sport.SportSubtitleItem SportSubtitleItem);

    @Nullable
    public se.pelviren.bonnier.viewmodel.sport.SportSubtitleItem getSportSubtitleItem() {
        return mSportSubtitleItem;
    }

    @NonNull
    public static ItemSportEventSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSportEventSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSportEventSubtitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sport_event_subtitle, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSportEventSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSportEventSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params and the caller must
        // add it to a container itself.
        return (ItemSportEventSubtitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sport_event_subtitle, null, false, bindingComponent);
    }
    public static ItemSportEventSubtitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSportEventSubtitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from item_sport_event_subtitle instead of inflating
        // a new one, and casts the result to this type.
        return (ItemSportEventSubtitleBinding)bind(bindingComponent, view, R.layout.item_sport_event_subtitle);
    }
}
