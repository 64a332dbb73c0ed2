/*
 * Binds a CarouselContinueWatching view model to a carousel section made of a header title, a
 * see-more link and a horizontal list. setItem and whole-object change notifications from the item
 * set dirty bits and request a rebind. executeBindings then reads the title, content description,
 * isWhite and showMoreText flags and the click target. It sets background colours, text,
 * visibility, the see-more click listener and accessibility descriptions. A single ClickListener
 * is created once and pointed at the current item on each pass.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;

public class ItemCarouselContinueWatchingBindingImpl extends ItemCarouselContinueWatchingBinding  {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * headerLayout has an id but no bound expression, so it is mapped by id to slot 4, after the
     * bound views in slots 0 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private ItemCarouselContinueWatchingBindingImpl.ClickListener mItemOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings fills a 5-slot array from the root's view tree: tagged views go to their tag
     * index and headerLayout goes to slot 4.
     */
    public ItemCarouselContinueWatchingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCarouselContinueWatchingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable, the item, is watched at local field 0. Slot 0 is the root, exposed as
        // layout.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.carouselRecyclerView.setTag(null);
        this.layout.setTag(null);
        // The title text view has no id, so it is kept only in this private field.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textShow.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of the flags with 0x2 and schedules the first pass, so
        // the views are set even before an item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; together with the item bit 0x1 it makes up the
                // mask 0x3 tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 16 is the item. Any other id returns false and changes nothing.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatching) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatching Item) {
        // Registers this binding as a change listener on the new item under local field 0, so
        // notifications from the item reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatching) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatching Item, int fieldId) {
        // Only property id 0, a change of the whole object, marks the item dirty. A notification
        // for a single property id returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made during this pass sets
        // them again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values bound for a null item: isWhite false selects the ystad colour,
        // showMoreText false hides textShow, and the title, descriptions and listener stay null.
        int carouselRecyclerViewAndroidColorYstadCarouselRecyclerViewAndroidColorWhite = 0;
        boolean itemWhite = false;
        java.lang.String contentDescriptionJavaLangObjectNull = null;
        se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatching item = mItem;
        java.lang.String textShowAccessibilitySeeMoreDatabinding = null;
        java.lang.String itemTitle = null;
        boolean itemShowMoreText = false;
        int textShowViewVisibleViewGone = 0;
        java.lang.String mboundView2AccessibilityListDatabinding = null;
        int layoutAndroidColorYstadLayoutAndroidColorWhite = 0;
        android.view.View.OnClickListener itemOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without an item no getter runs and the cached listener is left unset, so
                // textShow receives a null click listener.
                if (item != null) {
                    // read item.contentDescription
                    contentDescriptionJavaLangObjectNull = item.getContentDescription();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isWhite
                    itemWhite = item.isWhite();
                    // read item.showMoreText
                    itemShowMoreText = item.getShowMoreText();
                    // read item::onClick
                    itemOnClickAndroidViewViewOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new se.pelviren.bonnier.databinding.ItemCarouselContinueWatchingBindingImpl.ClickListener()) : mItemOnClickAndroidViewViewOnClickListener).setValue(item));
                }
            // The branch bits set below are not tested again in this method. isWhite true gives a
            // white background to both the root layout and the recycler view, and false gives both
            // the ystad colour.
            if ((dirtyFlags & 0x3L) != 0) {
                    if(itemWhite) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x40L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(itemShowMoreText) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }


                // read textShow.getResources().getString(R.string.accessibility_see_more_databinding, item.title)
                textShowAccessibilitySeeMoreDatabinding = textShow.getResources().getString(R.string.accessibility_see_more_databinding, itemTitle);
                // read mboundView2.getResources().getString(R.string.accessibility_list_databinding, item.title)
                mboundView2AccessibilityListDatabinding = mboundView2.getResources().getString(R.string.accessibility_list_databinding, itemTitle);
                // read item.isWhite ? getColorFromResource(layout, R.color.white) : getColorFromResource(layout, R.color.ystad)
                layoutAndroidColorYstadLayoutAndroidColorWhite = ((itemWhite) ? (getColorFromResource(layout, R.color.white)) : (getColorFromResource(layout, R.color.ystad)));
                // read item.isWhite ? getColorFromResource(carouselRecyclerView, R.color.white) : getColorFromResource(carouselRecyclerView, R.color.ystad)
                carouselRecyclerViewAndroidColorYstadCarouselRecyclerViewAndroidColorWhite = ((itemWhite) ? (getColorFromResource(carouselRecyclerView, R.color.white)) : (getColorFromResource(carouselRecyclerView, R.color.ystad)));
                // read item.showMoreText ? View.VISIBLE : View.GONE
                textShowViewVisibleViewGone = ((itemShowMoreText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                // read ViewBindingAdapter.setBackground(carouselRecyclerView, Converters.convertColorToDrawable(carouselRecyclerViewAndroidColorYstadCarouselRecyclerViewAndroidColorWhite))
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.carouselRecyclerView,android.databinding.adapters.Converters.convertColorToDrawable(carouselRecyclerViewAndroidColorYstadCarouselRecyclerViewAndroidColorWhite));
                // read ViewBindingAdapter.setBackground(layout, Converters.convertColorToDrawable(layoutAndroidColorYstadLayoutAndroidColorWhite))
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.layout,android.databinding.adapters.Converters.convertColorToDrawable(layoutAndroidColorYstadLayoutAndroidColorWhite));
                // read mboundView2.setText(item.title)
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2,itemTitle);
                // read item::onClick
                // read textShow.setOnClickListener(((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new se.pelviren.bonnier.databinding.ItemCarouselContinueWatchingBindingImpl.ClickListener()) : mItemOnClickAndroidViewViewOnClickListener).setValue(item))
                this.textShow.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
                // textShow is bound to the click listener whether or not it is visible; with
                // showMoreText false it is hidden but keeps the listener.
                this.textShow.setVisibility(textShowViewVisibleViewGone);
                // The descriptions are applied only when the build SDK is at least 4.
                if(getBuildSdkInt() >= 4) {
                    // The recycler view receives the item's own description as it is, which is
                    // null when the item or its value is null.
                    this.carouselRecyclerView.setContentDescription(contentDescriptionJavaLangObjectNull);
                    this.mboundView2.setContentDescription(mboundView2AccessibilityListDatabinding);
                    this.textShow.setContentDescription(textShowAccessibilitySeeMoreDatabinding);
                }
        }
    }
    // Listener Stub Implementations
    public static final class ClickListener implements android.view.View.OnClickListener{
        /**
         * The item that clicks on textShow are forwarded to; it is replaced on each pass.
         */
        private se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatching value;
        /**
         * Returns this listener for a non-null item and null otherwise, so no listener is attached
         * without an item.
         */
        public final ClickListener setValue(se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatching value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            // Passes the clicked view to the item's onClick.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
