/*
 * Abstract binding for an upcoming-episode list row. It holds the seven views of layout
 * item_cdp_episode_coming_item as final fields, plus the bound EpisodeOfSeasonViewModel. The
 * static inflate and bind factories create or attach a binding for that layout, and overloads
 * without a component pass the default data binding component. setItem is abstract and is
 * implemented by a subclass.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.detail.EpisodeOfSeasonViewModel;

public abstract class ItemCdpEpisodeComingItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final FrameLayout episodeItemLayout;

  @NonNull
  public final ConstraintLayout images;

  @NonNull
  public final TextView nextEpisodeDate;

  @NonNull
  public final TextView nextEpisodeTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Holds the item last given to setItem; getItem returns it as is, and it is null until one is
   * set.
   */
  protected EpisodeOfSeasonViewModel mItem;

  protected ItemCdpEpisodeComingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView duration, FrameLayout episodeItemLayout, ConstraintLayout images,
      TextView nextEpisodeDate, TextView nextEpisodeTitle, TextView title,
      RelativeLayout titleLayout) {
    // The local field count is the number of observable slots the subclass may register. The views
    // are stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.episodeItemLayout = episodeItemLayout;
    this.images = images;
    this.nextEpisodeDate = nextEpisodeDate;
    this.nextEpisodeTitle = nextEpisodeTitle;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  public abstract void setItem(@Nullable EpisodeOfSeasonViewModel item);

  @Nullable
  public EpisodeOfSeasonViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCdpEpisodeComingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and hands off to the overload that inflates this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCdpEpisodeComingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCdpEpisodeComingItemBinding>inflateInternal(inflater, R.layout.item_cdp_episode_coming_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCdpEpisodeComingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCdpEpisodeComingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<ItemCdpEpisodeComingItemBinding>inflateInternal(inflater, R.layout.item_cdp_episode_coming_item, null, false, component);
  }

  public static ItemCdpEpisodeComingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCdpEpisodeComingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for the given view by this layout id and casts it to this type.
    return (ItemCdpEpisodeComingItemBinding)bind(component, view, R.layout.item_cdp_episode_coming_item);
  }
}
