/*
 * Abstract data binding for the item_list_favorite_asset layout. It holds final references to the
 * layout's views and to the bound PersonalizedFavoriteTargetItem, and offers static inflate and
 * bind factories. Each factory either forwards to a sibling with
 * DataBindingUtil.getDefaultComponent() or calls the data binding library with the layout id and
 * casts the result to this type. The concrete binding that the library returns implements setItem,
 * which is how data reaches the views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.personalized.PersonalizedFavoriteTargetItem;

public abstract class ItemListFavoriteAssetBinding extends ViewDataBinding {
  @NonNull
  public final TextView caption;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout itemListFavorite;

  @NonNull
  public final Guideline leftRemoveGuideline;

  @NonNull
  public final RelativeLayout remove;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView title;

  /**
   * Item last passed to setItem. It is null until the first call, and getItem returns it
   * unchanged.
   */
  protected PersonalizedFavoriteTargetItem mItem;

  protected ItemListFavoriteAssetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caption, ConstraintLayout constraintLayout2, ImageView image,
      ConstraintLayout itemListFavorite, Guideline leftRemoveGuideline, RelativeLayout remove,
      Guideline rightGuideline, TextView title) {
    // Receives views already resolved from the inflated layout. _localFieldCount tells the base
    // class how many observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.constraintLayout2 = constraintLayout2;
    this.image = image;
    this.itemListFavorite = itemListFavorite;
    this.leftRemoveGuideline = leftRemoveGuideline;
    this.remove = remove;
    this.rightGuideline = rightGuideline;
    this.title = title;
  }

  /**
   * Implementations accept null. They store the item, mark it dirty and schedule a rebind rather
   * than updating views at once.
   */
  public abstract void setItem(@Nullable PersonalizedFavoriteTargetItem item);

  @Nullable
  public PersonalizedFavoriteTargetItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemListFavoriteAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, LayoutInflater adds the inflated
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListFavoriteAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemListFavoriteAssetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_list_favorite_asset, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListFavoriteAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListFavoriteAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and without layout params derived from a
    // parent.
    return (ItemListFavoriteAssetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_list_favorite_asset, null, false, component);
  }

  public static ItemListFavoriteAssetBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListFavoriteAssetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_list_favorite_asset.
    return (ItemListFavoriteAssetBinding)bind(component, view, R.layout.item_list_favorite_asset);
  }
}
