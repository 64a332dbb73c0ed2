/*
 * Abstract binding for an episode list row. It holds the eleven views of layout
 * item_cdp_episode_item as final fields, among them a ProgressBar and an info icon, plus the bound
 * EpisodeViewModel. The static inflate and bind factories create or attach a binding for that
 * layout, and overloads without a component pass the default data binding component. setItem is
 * abstract and is implemented by a subclass.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.detail.EpisodeViewModel;

public abstract class ItemCdpEpisodeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView airTime;

  @NonNull
  public final TextView availability;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView duration;

  @NonNull
  public final FrameLayout episodeItemLayout;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final ConstraintLayout images;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final RelativeLayout moreInfoLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Holds the item last given to setItem; getItem returns it, and it is null before any item is
   * set.
   */
  protected EpisodeViewModel mItem;

  protected ItemCdpEpisodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView airTime, TextView availability, TextView description, TextView duration,
      FrameLayout episodeItemLayout, TextView episodeTitle, ConstraintLayout images,
      ImageView infoIcon, RelativeLayout moreInfoLayout, ProgressBar progress,
      RelativeLayout titleLayout) {
    // The local field count is the number of observable slots the subclass may register. The views
    // are then stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.airTime = airTime;
    this.availability = availability;
    this.description = description;
    this.duration = duration;
    this.episodeItemLayout = episodeItemLayout;
    this.episodeTitle = episodeTitle;
    this.images = images;
    this.infoIcon = infoIcon;
    this.moreInfoLayout = moreInfoLayout;
    this.progress = progress;
    this.titleLayout = titleLayout;
  }

  public abstract void setItem(@Nullable EpisodeViewModel item);

  @Nullable
  public EpisodeViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCdpEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and hands off to the overload that inflates this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCdpEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemCdpEpisodeItemBinding>inflateInternal(inflater, R.layout.item_cdp_episode_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCdpEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCdpEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a container.
    return ViewDataBinding.<ItemCdpEpisodeItemBinding>inflateInternal(inflater, R.layout.item_cdp_episode_item, null, false, component);
  }

  public static ItemCdpEpisodeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCdpEpisodeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for the given view by this layout id and casts it to this type.
    return (ItemCdpEpisodeItemBinding)bind(component, view, R.layout.item_cdp_episode_item);
  }
}
