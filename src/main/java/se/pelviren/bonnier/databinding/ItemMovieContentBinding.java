/*
 * Provides a binding for the item_movie_content layout that carries one BaseDetailViewModel as its
 * item. Callers get an instance in one of two ways: they inflate the layout through a static
 * inflate overload, or they attach to a view that is already inflated through bind. Both routes
 * end in ViewDataBinding.inflateInternal or bind with R.layout.item_movie_content. Subclasses
 * implement setItem, which stores the model in mItem and pushes it to the views, while getItem
 * only reads it back.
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
import se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel;

public abstract class ItemMovieContentBinding extends ViewDataBinding {
  /**
   * Holds the model most recently passed to a subclass's setItem. It is null until then, or after
   * a null item is set.
   */
  protected BaseDetailViewModel mItem;

  protected ItemMovieContentBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable BaseDetailViewModel item);

  @Nullable
  public BaseDetailViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMovieContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMovieContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMovieContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_movie_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMovieContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMovieContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root view has default layout parameters until
    // something adds it to a container.
    return (ItemMovieContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_movie_content, null, false, component);
  }

  public static ItemMovieContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMovieContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_movie_content, because the layout id passed here selects which
    // binding class is built.
    return (ItemMovieContentBinding)bind(component, view, R.layout.item_movie_content);
  }
}
