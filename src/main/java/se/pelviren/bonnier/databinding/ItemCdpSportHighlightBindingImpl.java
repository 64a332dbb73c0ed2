/*
 * Concrete binding for a sport highlight row. It copies the model's title, caption, image URL and
 * content description into the views, and it sends clicks on the whole row and on the play button
 * to the model's onClick. setItem registers the model for change events, marks bit 0x1 and
 * requests a rebind, while invalidateAll marks 0x2. Every bound property uses the same mask, 0x3,
 * so any pending bit rebinds all views together in executeBindings.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.sport.SportHighlightViewModel;

public class ItemCdpSportHighlightBindingImpl extends ItemCdpSportHighlightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image container and the guideline are found by id at indices 5 and 6; the other five
        // views, at indices 0 to 4, are found by their binding tags.
        sViewsWithIds.put(R.id.image_layout, 5);
        sViewsWithIds.put(R.id.separating_guideline, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private HighlightClickListener mItemOnClickAndroidViewViewOnClickListener;

    public ItemCdpSportHighlightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: five tagged views plus the two found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCdpSportHighlightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (se.pelviren.bonnier.ui.view.PlayButton) bindings[2]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Only the views located by tag have tags to clear, so imageLayout and separatingGuideline
        // are left untouched.
        this.description.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 16 is the only variable this binding accepts; any other id returns false.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.sport.SportHighlightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.sport.SportHighlightViewModel Item) {
        // Registers the new model in slot 0 and drops the previous one, so the new model's change
        // events reach onFieldChange.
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
                return onChangeItem((se.pelviren.bonnier.viewmodel.sport.SportHighlightViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.sport.SportHighlightViewModel Item, int fieldId) {
        // Only a whole-object change (field id 0) causes a rebind; notifications for single
        // properties return false and leave the views as they are.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.pelviren.bonnier.viewmodel.sport.SportHighlightViewModel Item = mItem;
        java.lang.String itemImageUrl = null;
        java.lang.String itemContentDescription = null;
        HighlightClickListener itemOnClickAndroidViewViewOnClickListener = null;
        java.lang.String itemTitle = null;
        java.lang.String itemCaption = null;

        // With a null model every local stays null: the texts and the content description are set
        // to null, the image helper gets a null URL, and both click listeners are removed.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Item != null) {
                    // read item.imageUrl
                    itemImageUrl = Item.getImageUrl();
                    // read item.contentDescription
                    itemContentDescription = Item.getContentDescription();
                    // read item.title
                    itemTitle = Item.getTitle();
                    // read item.caption
                    itemCaption = Item.getCaption();
                    // read item::onClick
                    if (this.mItemOnClickAndroidViewViewOnClickListener == null) {
                        this.mItemOnClickAndroidViewViewOnClickListener = new HighlightClickListener();
                    }
                    // The single listener instance is reused across passes and only its model
                    // reference is swapped; setValue returns it because Item is non-null here.
                    itemOnClickAndroidViewViewOnClickListener = this.mItemOnClickAndroidViewViewOnClickListener.setValue(Item);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemCaption);
            // The placeholder_16_9 drawable is handed to the image helper along with the URL.
            se.pelviren.bonnier.util.ImageLoadHelper.loadNoRoundedImage(this.image, itemImageUrl, getDrawableFromResource(this.image, R.drawable.placeholder_16_9));
            this.mboundView0.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
            // The row and the play button share one listener, so a click on either calls the
            // model's onClick with the clicked view.
            this.playButton.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
            // setContentDescription needs API 4, so below that level the play button's description
            // is not set.
            if (getBuildSdkInt() >= 4) {
                this.playButton.setContentDescription(itemContentDescription);
            }
        }
    }
    // Listener Stub Implementations
    public static final class HighlightClickListener implements android.view.View.OnClickListener{
        private SportHighlightViewModel value;
        public final HighlightClickListener setValue(SportHighlightViewModel value) {
            this.value = value;
            // A null model yields a null listener, so no listener is installed that would have no
            // model to call.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
