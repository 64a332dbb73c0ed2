/*
 * Writes a ShowcaseItemViewModel's image, title and subtitle into the pager tile and makes the
 * whole tile a click target that reports to the item. The dirty bits match the live sport binding:
 * 0x1 marks a new or changed item, 0x2 marks invalidateAll, and executeBindings acts when either
 * is set. Besides the visible text, the title is formatted into the
 * accessibility_open_cdp_databinding string and set as the tile's content description. A single
 * PagerItemClickListener is reused across rebinds.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import se.pelviren.bonnier.R;

public class ItemCarouselPagerImageItemBindingImpl extends ItemCarouselPagerImageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // percent_image_root_layout and gradient_guideline have ids but no bound values;
        // mapBindings places them at slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.percent_image_root_layout, 4);
        sViewsWithIds.put(R.id.gradient_guideline, 5);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    private se.pelviren.bonnier.databinding.ItemCarouselPagerImageItemBindingImpl.PagerItemClickListener mItemOnClickAndroidViewViewOnClickListener;

    public ItemCarouselPagerImageItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root RelativeLayout, 1 the image, 2 and 3 the title and
        // subtitle texts, and 4 and 5 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCarouselPagerImageItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            );
        // Clears the tags used to locate the views; the two views found by id keep theirs.
        this.badgeSubtitleText.setTag(null);
        this.badgeTitleText.setTag(null);
        this.imageAndBadgeLayout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with 0x2 instead of ORing, so any pending item bit is dropped. The
                // 0x3 test in executeBindings still passes.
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
        // 16 is the only variable id handled; other ids return false.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.ShowcaseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.ShowcaseItemViewModel Item) {
        // Shifts observation in slot 0 to the new item, so its property changes come back through
        // onFieldChange.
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
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.ShowcaseItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.ShowcaseItemViewModel Item, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the only change that marks the item dirty.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under one lock, so changes made during binding schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringSubtitle = null;
        java.lang.String javaLangStringTitle = null;
        java.lang.String ItemTitle = null;
        se.pelviren.bonnier.databinding.ItemCarouselPagerImageItemBindingImpl.PagerItemClickListener itemOnClickAndroidViewViewOnClickListener = null;
        se.pelviren.bonnier.viewmodel.ShowcaseItemViewModel Item = mItem;
        java.lang.String ItemImageUrl = null;

        // Entered when the item was set or changed (0x1) or everything was invalidated (0x2). The
        // content description string is built even when the item is null, with a null title as its
        // argument.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the title, subtitle, URL and listener null.
                if (Item != null) {
                    // read Item.imageUrl
                    ItemImageUrl = Item.getImageUrl();
                    // read Item.title
                    ItemTitle = Item.getTitle();
                    // read Item.subtitle
                    javaLangStringSubtitle = Item.getSubtitle();
                    // read (Item::onClick).setValue(Item)
                    itemOnClickAndroidViewViewOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new se.pelviren.bonnier.databinding.ItemCarouselPagerImageItemBindingImpl.PagerItemClickListener()) : mItemOnClickAndroidViewViewOnClickListener).setValue(Item));
                }
                // read @string/accessibility_open_cdp_databinding
                javaLangStringTitle = imageAndBadgeLayout.getResources().getString(R.string.accessibility_open_cdp_databinding, ItemTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.badgeSubtitleText, javaLangStringSubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.badgeTitleText, ItemTitle);
            // A null item gives a null listener, which clears the tile's click handler.
            this.imageAndBadgeLayout.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
            // The image goes into the unnamed slot-1 view, with the placeholder_carousel_top_image
            // drawable passed alongside a possibly null URL.
            se.pelviren.bonnier.util.ImageLoadHelper.loadNoRoundedImage(this.mboundView1, ItemImageUrl, getDrawableFromResource(this.mboundView1, R.drawable.placeholder_carousel_top_image));
            // View.setContentDescription was added in API level 4, so this check skips the call on
            // older platforms.
            if(getBuildSdkInt() >= 4)
            this.imageAndBadgeLayout.setContentDescription(javaLangStringTitle);
        }
    }
    // Listener Stub Implementations
    public static final class PagerItemClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.ShowcaseItemViewModel value;
        public final PagerItemClickListener setValue(se.pelviren.bonnier.viewmodel.ShowcaseItemViewModel value) {
            this.value = value;
            // A null item gives a null listener; otherwise this instance is returned, now pointing
            // at the item.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            // Passes the clicked view to the item's onClick.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
