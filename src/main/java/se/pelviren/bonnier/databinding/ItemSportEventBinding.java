/*
 * Declares the typed view holder for the item_sport_event layout. It holds final references to the
 * layout's views and a SportEventItem variable that subclasses bind through setItem. Six of the
 * view fields are marked nullable, so code that touches the half and left guidelines, the logo
 * layout or the three logos must check for null first. The static inflate overloads create a new
 * view tree from the layout, and the bind overloads wrap a tree that already exists. Both routes
 * reach the ViewDataBinding base class and use the default component when none is passed.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.sport.SportEventItem;

public abstract class ItemSportEventBinding extends ViewDataBinding {
    @NonNull
    public final View eventMeta;
    @NonNull
    public final TextView eventName;
    /**
     * May be null, like the other nullable view fields here, so callers must check before using
     * it.
     */
    @Nullable
    public final Guideline halfGuideline;
    @NonNull
    public final ConstraintLayout iconMeta;
    @Nullable
    public final Guideline leftGuideline;
    @NonNull
    public final ImageView liveLabel;
    @Nullable
    public final ConstraintLayout logoLayout;
    @NonNull
    public final ImageView premiumLabel;
    @NonNull
    public final Guideline rightGuideline;
    @NonNull
    public final ImageView sportLabel;
    @NonNull
    public final TextView sportLeague;
    @NonNull
    public final ConstraintLayout sportScheduleLayout;
    @Nullable
    public final ImageView teamAwayLogo;
    @Nullable
    public final ImageView teamHomeLogo;
    @NonNull
    public final ConstraintLayout topLabelContainer;
    @Nullable
    public final ImageView tournamentLogo;
    /**
     * Holds the current model; it stays null until setItem stores one, so getItem can return null.
     */
    protected SportEventItem mItem;

    /**
     * Receives views the subclass has already resolved and stores each one; _localFieldCount tells
     * the base class how many observable slots to track.
     */
    protected ItemSportEventBinding(Object _bindingComponent, View _root, int _localFieldCount, View eventMeta, TextView eventName, Guideline halfGuideline, ConstraintLayout iconMeta, Guideline leftGuideline, ImageView liveLabel, ConstraintLayout logoLayout, ImageView premiumLabel, Guideline rightGuideline, ImageView sportLabel, TextView sportLeague, ConstraintLayout sportScheduleLayout, ImageView teamAwayLogo, ImageView teamHomeLogo, ConstraintLayout topLabelContainer, ImageView tournamentLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventMeta = eventMeta;
        this.eventName = eventName;
        this.halfGuideline = halfGuideline;
        this.iconMeta = iconMeta;
        this.leftGuideline = leftGuideline;
        this.liveLabel = liveLabel;
        this.logoLayout = logoLayout;
        this.premiumLabel = premiumLabel;
        this.rightGuideline = rightGuideline;
        this.sportLabel = sportLabel;
        this.sportLeague = sportLeague;
        this.sportScheduleLayout = sportScheduleLayout;
        this.teamAwayLogo = teamAwayLogo;
        this.teamHomeLogo = teamHomeLogo;
        this.topLabelContainer = topLabelContainer;
        this.tournamentLogo = tournamentLogo;
    }

    /**
     * An implementation must store the model in mItem, because getItem only reads that field.
     */
    public abstract void setItem(@Nullable SportEventItem item);

    @Nullable
    public SportEventItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSportEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSportEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the root only supplies layout params and the view is not added
        // to it.
        return (ItemSportEventBinding)ViewDataBinding.<ItemSportEventBinding>inflateInternal(inflater, R.layout.item_sport_event, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSportEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSportEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached and has no layout params from
        // a parent.
        return (ItemSportEventBinding)ViewDataBinding.<ItemSportEventBinding>inflateInternal(inflater, R.layout.item_sport_event, null, false, component);
    }
    public static ItemSportEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSportEventBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the layout id selects which binding is created
        // for that view.
        return (ItemSportEventBinding)bind(component, view, R.layout.item_sport_event);
    }
}
