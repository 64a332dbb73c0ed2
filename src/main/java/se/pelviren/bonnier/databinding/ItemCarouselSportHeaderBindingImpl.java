/*
 * Fills the sport carousel header from a CarouselSportHeader. The item's text goes to one text
 * view and its show-more text to another, which is hidden when that text is empty. Both the root
 * layout and the show-more view forward clicks to the item. Both text views also receive content
 * descriptions built from string resources with the item's text as argument. Changes are recorded
 * as bits in mDirtyFlags, 0x1 for the item and 0x2 for a full invalidation, and executeBindings
 * applies them all in one pass.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.sport.CarouselSportHeader;

public class ItemCarouselSportHeaderBindingImpl extends ItemCarouselSportHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The header layout is mapped by id to slot 3; the root and slots 1 and 2 come from
        // binding tags, as the constructor's casts show.
        sViewsWithIds.put(R.id.header_layout, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // variables
    private HeaderClickListener mItemOnClickAndroidViewViewOnClickListener;

    public ItemCarouselSportHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCarouselSportHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes headerLayout and slot 1 textShow; the single local field is the observed
        // item.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textShow.setTag(null);
        setRootTag(root);
        // Starts the first rebind, which fills the views even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any bits, including the all-ones start value, with the
                // full-invalidation bit.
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
        // 16 is the variable id of "item"
        if (16 == variableId) {
            setItem((CarouselSportHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CarouselSportHeader Item) {
        // Subscribes to item changes as local field 0; onFieldChange then routes them to
        // onChangeItem.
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
                return onChangeItem((CarouselSportHeader) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(CarouselSportHeader Item, int fieldId) {
        // field id 0 means every property of the item changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True asks the base class for a rebind; other field ids are ignored.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock lets changes made during view updates set new
            // bits for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemShowMoreText = null;
        java.lang.String itemShowMoreTextToString = null;
        CarouselSportHeader item = mItem;
        java.lang.String stringParameterAccessibilityList = null;
        java.lang.String itemText = null;
        java.lang.String stringParameterAccessibilitySeeMore = null;
        boolean javaLangStringEmpty = false;
        ItemCarouselSportHeaderBindingImpl.HeaderClickListener itemOnClickAndroidViewViewOnClickListener = null;
        int tCarouselSportHeaderShowMoreTextEmpty = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // For a null item the text, show-more text and listener stay null, so the root and
                // show-more view lose their click listeners.
                if (item != null) {
                    // read item.showMoreText
                    itemShowMoreText = item.getShowMoreText();


                    if (mItemOnClickAndroidViewViewOnClickListener == null) {
                        mItemOnClickAndroidViewViewOnClickListener = new ItemCarouselSportHeaderBindingImpl.HeaderClickListener();
                    }
                    itemOnClickAndroidViewViewOnClickListener = mItemOnClickAndroidViewViewOnClickListener.setValue(item);
                    // read item.text
                    itemText = item.getText();
                }


                // read (item.showMoreText).toString()
                itemShowMoreTextToString = (itemShowMoreText != null) ? itemShowMoreText.toString() : null;
                // Both resource strings are formatted on every pass, even when itemText is null,
                // since this runs outside the null check.
                stringParameterAccessibilityList = this.mboundView2.getResources().getString(R.string.accessibility_list_databinding, itemText);
                stringParameterAccessibilitySeeMore = this.textShow.getResources().getString(R.string.accessibility_see_more_databinding, itemText);


                // read (item.showMoreText).toString().empty
                javaLangStringEmpty = (itemShowMoreTextToString) != null ? (itemShowMoreTextToString).isEmpty() : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangStringEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.showMoreText.empty ? View.GONE : View.VISIBLE
                tCarouselSportHeaderShowMoreTextEmpty = ((javaLangStringEmpty) ? (8) : (0));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView2, itemText);
            TextViewBindingAdapter.setText(this.textShow, itemShowMoreText);
            this.textShow.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
            // Example: a show-more text of "" gives empty true and 8, hiding the view; a null
            // show-more text gives empty false and 0, so the view stays visible with no text.
            this.textShow.setVisibility(tCarouselSportHeaderShowMoreTextEmpty);
            if(getBuildSdkInt() >= 4) {
                this.mboundView2.setContentDescription(stringParameterAccessibilityList);
                this.textShow.setContentDescription(stringParameterAccessibilitySeeMore);
            }
        }
    }
    // Listener Stub Implementations
    public static final class HeaderClickListener implements android.view.View.OnClickListener{
        private CarouselSportHeader value;
        public final HeaderClickListener setValue(CarouselSportHeader value) {
            this.value = value;
            // A null item yields no listener, so onClick, which dereferences value, only runs
            // after a non-null item was bound.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
