/*
 * Declares the shared binding type for the item_sport_current_event layout, exposing its eleven
 * views as public final fields and holding a SportScheduledEventItem. The shorter inflate and bind
 * overloads supply DataBindingUtil's default component, and the deprecated forms pass
 * R.layout.item_sport_current_event to ViewDataBinding and cast the result. The protected
 * constructor only stores view references that an implementation has looked up in the inflated
 * hierarchy.
 */
package se.pelviren.bonnier.databinding;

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
import se.pelviren.bonnier.viewmodel.sport.SportScheduledEventItem;

public abstract class ItemSportCurrentEventBinding extends ViewDataBinding {
    @NonNull
    public final TextView awayTeamName;
    /**
     * halfGuideline, rightGuideline and image are exposed here but receive no values from the
     * binding shown; they serve positioning in the layout.
     */
    @NonNull
    public final Guideline halfGuideline;
    @NonNull
    public final TextView homeTeamName;
    @NonNull
    public final ConstraintLayout image;
    @NonNull
    public final TextView liveBadge;
    @NonNull
    public final Guideline rightGuideline;
    /**
     * sportScheduleLayout is the root view; the implementation sets the click listener and content
     * description on it.
     */
    @NonNull
    public final ConstraintLayout sportScheduleLayout;
    @NonNull
    public final ImageView teamAwayLogo;
    @NonNull
    public final ImageView teamHomeLogo;
    @NonNull
    public final TextView textCaption;
    /**
     * Shown only for tournament items; the two team logo views are shown otherwise.
     */
    @NonNull
    public final ImageView tournamentLogo;
    @NonNull
    public static ItemSportCurrentEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSportCurrentEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemSportCurrentEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sport_current_event, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSportCurrentEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSportCurrentEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller adds the view to a
        // container later.
        return (ItemSportCurrentEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sport_current_event, null, false, component);
    }
    public static ItemSportCurrentEventBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSportCurrentEventBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout; binding a view from another
        // layout yields a different binding type.
        return (ItemSportCurrentEventBinding)bind(component, view, R.layout.item_sport_current_event);
    }

    /**
     * The argument order must match the order in which implementations pass views from their
     * bindings array, since each is assigned by position to a field of a given type.
     */
    protected ItemSportCurrentEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView awayTeamName
        , Guideline halfGuideline
        , TextView homeTeamName
        , ConstraintLayout image
        , TextView liveBadge
        , Guideline rightGuideline
        , ConstraintLayout sportScheduleLayout
        , ImageView teamAwayLogo
        , ImageView teamHomeLogo
        , TextView textCaption
        , ImageView tournamentLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.awayTeamName = awayTeamName;
        this.halfGuideline = halfGuideline;
        this.homeTeamName = homeTeamName;
        this.image = image;
        this.liveBadge = liveBadge;
        this.rightGuideline = rightGuideline;
        this.sportScheduleLayout = sportScheduleLayout;
        this.teamAwayLogo = teamAwayLogo;
        this.teamHomeLogo = teamHomeLogo;
        this.textCaption = textCaption;
        this.tournamentLogo = tournamentLogo;
    }
    /**
     * Implementations store the item, observe it for changes and request a rebind.
     */
    public abstract void setItem(@Nullable SportScheduledEventItem Item);
    @Nullable
    public SportScheduledEventItem getItem() { return mItem; }

    /**
     * Null until setItem runs; getItem returns it unchanged.
     */
    protected SportScheduledEventItem mItem;
}
