/*
 * Copies the fields of a SportHighlights item into the views of one carousel card that has header
 * and description texts and two guidelines, and routes taps back to the item. The play button and
 * an inner ConstraintLayout both lead to the item's onPlay, and the show-more text leads to its
 * onClick. The constructor finds views through mapBindings and ends with invalidateAll. setItem,
 * onFieldChange and invalidateAll only mark mDirtyFlags and request a rebind, and executeBindings
 * later takes the marks and rewrites every view. Every access to mDirtyFlags inside the methods is
 * under synchronized(this), and the listener stubs are built once and reused.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import se.pelviren.bonnier.R;

public class ItemCarouselSportHighlightsBindingSw480dpLandImpl extends ItemCarouselSportHighlightsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // middle_guideline, header_layout and text_guideline have ids but executeBindings never
        // writes them, so they take the fixed slots 9 to 11 after the tagged views 0 to 8. That is
        // why mapBindings below is told 12.
        sViewsWithIds.put(R.id.middle_guideline, 9);
        sViewsWithIds.put(R.id.header_layout, 10);
        sViewsWithIds.put(R.id.text_guideline, 11);
    }

    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;
    private ClickListener mClickListener;
    private PlayListener mPlayListener;
    /**
     * Bit 0x1 marks an item change and bit 0x2 a full invalidation. The mask 0x3 in
     * executeBindings makes either one rewrite every view. The -1 start is replaced by 0x2 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemCarouselSportHighlightsBindingSw480dpLandImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemCarouselSportHighlightsBindingSw480dpLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching slot 0, where setItem registers
        // the item. Each cast gives a superclass view field its slot from the mapBindings array,
        // and here no argument is passed as null, both guidelines included.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.support.constraint.Guideline) bindings[9]
                , (se.pelviren.bonnier.ui.view.PlayButton) bindings[6]
                , (android.support.constraint.Guideline) bindings[11]
                , (android.widget.TextView) bindings[3]
        );
        // mapBindings located these views by their tags, so the tags are cleared once each view is
        // stored in a field.
        this.caption.setTag(null);
        this.description.setTag(null);
        this.headerText.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.support.constraint.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.playButton.setTag(null);
        this.textShow.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first executeBindings pass can fill all views
        // even when no item has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because a full invalidation already covers any pending
            // item bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the id of the "item" variable
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.sport.SportHighlights) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.sport.SportHighlights Item) {
        // Shifts the change observer from any previous item to this one under local field 0, so
        // later notifications from the item arrive at onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 16 changed. The views only update in the
        // rebind requested next.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((se.pelviren.bonnier.viewmodel.sport.SportHighlights) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.sport.SportHighlights Item, int fieldId) {
        // Field id 0 stands for a change to the whole item and is the only one that marks it
        // dirty. A notification for one named property returns false and leads to no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits in one locked step means a change arriving while views
            // are being written sets a new bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageHighlightsUrlItem = null;
        ClickListener itemOnItshowmoreAndroidViewViewPelvirenBonnierViewModelSportSportHighlightsItemOnclickAndroidViewView = null;
        java.lang.String contentdescriptionItem = null;
        java.lang.String titleItem = null;
        java.lang.String descriptionItem = null;
        se.pelviren.bonnier.viewmodel.sport.SportHighlights Item = mItem;
        java.lang.String textItem = null;
        PlayListener itemOnItplayclickedAndroidViewViewPelvirenBonnierViewModelSportSportHighlightsItemOnpalyandroidViewView = null;
        java.lang.String textShowextContentDescription = null;
        java.lang.String textItemAccessibilityHeader = null;
        java.lang.String textItemDescription = null;
        java.lang.String timelabelItem = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // For a null item the getters and stubs are skipped, so every text, the image URL
                // and both listeners stay null and the views are cleared. The three getString
                // calls after this block still run with textItem null. For an item, each stub is
                // created on first use and setValue points it at that item.
                if (Item != null) {
                    // read item.imageUrl
                    imageHighlightsUrlItem = Item.getImageUrl();
                    // read item.contentDescription
                    contentdescriptionItem = Item.getContentDescription();
                    // read item::onPlay
                    itemOnItplayclickedAndroidViewViewPelvirenBonnierViewModelSportSportHighlightsItemOnpalyandroidViewView = (((mPlayListener == null ? (mPlayListener = new PlayListener()) : mPlayListener).setValue(Item)));
                    // read item.title
                    titleItem = Item.getTitle();
                    // read item.timelabel
                    timelabelItem = Item.getTimeLabel();
                    // read item.description
                    descriptionItem = Item.getDescription();
                    // read item::onClick
                    itemOnItshowmoreAndroidViewViewPelvirenBonnierViewModelSportSportHighlightsItemOnclickAndroidViewView = (((mClickListener == null ? (mClickListener = new ClickListener()) : mClickListener).setValue(Item)));
                    // read item.text
                    textItem = Item.getText();
                }


                // read @{@string/accessibility_list_databinding(item.text)}
                textItemDescription = description.getResources().getString(R.string.accessibility_list_databinding, textItem);
                // read @{@string/accessibility_see_more_databinding(item.text)}
                textShowextContentDescription = textShow.getResources().getString(R.string.accessibility_see_more_databinding, textItem);
                // read @{@string/accessibility_list_databinding(item.text)}
                textItemAccessibilityHeader = headerText.getResources().getString(R.string.accessibility_list_databinding, textItem);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(caption, timelabelItem);
            // The description view shows item.description, while its content description, set
            // below, is the accessibility_list_databinding string formatted from item.text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, descriptionItem);
            // headerText shows the raw item.text, caption gets the time label and mboundView8 the
            // title.
            android.databinding.adapters.TextViewBindingAdapter.setText(headerText, textItem);
            // The inner ConstraintLayout and the play button share one PlayListener, so a tap on
            // either reaches the item's onPlay. A null listener detaches any earlier one.
            this.mboundView4.setOnClickListener(itemOnItplayclickedAndroidViewViewPelvirenBonnierViewModelSportSportHighlightsItemOnpalyandroidViewView);
            // Passes the image URL, null without an item, and the placeholder_16_9_rounded
            // drawable from the image view's resources to the helper.
            se.pelviren.bonnier.util.ImageLoadHelper.loadRoundedImage(this.mboundView5, imageHighlightsUrlItem, getDrawableFromResource(this.mboundView5, R.drawable.placeholder_16_9_rounded));
            android.databinding.adapters.TextViewBindingAdapter.setText(mboundView8, titleItem);
            this.playButton.setOnClickListener(itemOnItplayclickedAndroidViewViewPelvirenBonnierViewModelSportSportHighlightsItemOnpalyandroidViewView);
            this.textShow.setOnClickListener(itemOnItshowmoreAndroidViewViewPelvirenBonnierViewModelSportSportHighlightsItemOnclickAndroidViewView);
            // View.setContentDescription exists from API level 4, so older builds skip these
            // accessibility texts.
            if (getBuildSdkInt() >= 4) {
                this.description.setContentDescription(textItemDescription);
                this.headerText.setContentDescription(textItemAccessibilityHeader);
                this.playButton.setContentDescription(contentdescriptionItem);
                this.textShow.setContentDescription(textShowextContentDescription);
            }
        }
    }

    // Listener Stub Implementations
    public static final class ClickListener implements android.view.View.OnClickListener {
        private se.pelviren.bonnier.viewmodel.sport.SportHighlights value;

        public final ClickListener setValue(se.pelviren.bonnier.viewmodel.sport.SportHighlights value) {
            this.value = value;
            // A null item gives back null, so setOnClickListener removes the listener instead of
            // attaching one with no item behind it.
            return value == null ? null : this;
        }

        @Override
        public final void onClick(android.view.View view) {
            // Forwards the tapped view to the held item's onClick.
            this.value.onClick(view);
        }
    }

    public static final class PlayListener implements android.view.View.OnClickListener {
        private se.pelviren.bonnier.viewmodel.sport.SportHighlights value;

        public final PlayListener setValue(se.pelviren.bonnier.viewmodel.sport.SportHighlights value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public final void onClick(android.view.View view) {
            // Forwards the tapped view to the held item's onPlay.
            this.value.onPlay(view);
        }
    }
}
