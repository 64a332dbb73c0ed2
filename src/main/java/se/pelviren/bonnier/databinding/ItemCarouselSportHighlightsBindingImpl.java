/*
 * Copies the fields of a SportHighlights item into the views of one carousel card and routes taps
 * back to the item. The constructor finds the views through mapBindings and ends with
 * invalidateAll. setItem, onFieldChange and invalidateAll only mark mDirtyFlags and ask for a
 * rebind, and executeBindings later takes those marks and rewrites every view in one pass. Every
 * read and write of mDirtyFlags inside the methods sits in synchronized(this). Two listener stubs
 * hold the current item; each is built on first use and reused on later rebinds.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import se.pelviren.bonnier.R;

public class ItemCarouselSportHighlightsBindingImpl extends ItemCarouselSportHighlightsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // header_layout has an id but executeBindings never writes it, so it takes the fixed slot
        // 8 after the tagged views 0 to 7. That is why mapBindings below is given an array size of
        // 9.
        sViewsWithIds.put(R.id.header_layout, 8);
    }

    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    private ClickListener mClickListener;
    private PlayListener mPlayListener;
    /**
     * Bit 0x1 marks a new or changed item and bit 0x2 a full invalidation. executeBindings tests
     * the mask 0x3, so either bit rewrites every view. The -1 start value is replaced by 0x2 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemCarouselSportHighlightsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemCarouselSportHighlightsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching slot 0, where setItem registers
        // the item. Each cast hands a superclass view field its slot from the array mapBindings
        // filled, and this layout passes null for the rest.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[6]
                , null
                , (android.view.View) bindings[8]
                , null
                , null
                , (se.pelviren.bonnier.ui.view.PlayButton) bindings[5]
                , null
                , (android.widget.TextView) bindings[1]
        );
        // mapBindings found each bound view through its tag, so the tags are cleared once the
        // views are held in fields.
        this.caption.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.constraint.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.playButton.setTag(null);
        this.textShow.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings pass writes all
        // views even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a pending item bit is already covered by the
            // full-invalidation bit.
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
        // Moves the change observer from any previous item to this one under local field 0, so the
        // item's change notifications reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Field id 0 means the whole item reported a change, and only that marks the item dirty. A
        // notification naming a single property returns false and triggers no rebind.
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
            // Taking and clearing the bits under one lock means a change that arrives while views
            // are being written sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageHighlightsUrlItem = null;
        java.lang.String contentdescriptionItem = null;
        java.lang.String titleItem = null;
        java.lang.String accessibilityCaption = null;
        java.lang.String timelabelItem = null;
        se.pelviren.bonnier.viewmodel.sport.SportHighlights Item = mItem;
        java.lang.String textItem = null;
        ClickListener itemOnItshowmoreAndroidViewViewPelvirenBonnierViewModelSportSportHighlightsItemOnclickAndroidViewView = null;
        PlayListener itemOnItplayclickedAndroidViewViewPelvirenBonnierViewModelSportSportHighlightsItemOnpalyandroidViewView = null;
        java.lang.String AccessibilitytextItemItShowDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the getters and both stubs are skipped, so the texts, image URL
                // and listeners stay null and the views are cleared. The two getString calls after
                // this block still run, with textItem null as the format argument. With an item,
                // setValue points the reused stub at it.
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
                    // read item::onClick
                    itemOnItshowmoreAndroidViewViewPelvirenBonnierViewModelSportSportHighlightsItemOnclickAndroidViewView = (((mClickListener == null ? (mClickListener = new ClickListener()) : mClickListener).setValue(Item)));
                    // read item.text
                    textItem = Item.getText();
                }


                // read @{@string/accessibility_list_databinding(item.text)}
                accessibilityCaption = mboundView2.getResources().getString(R.string.accessibility_list_databinding, textItem);
                // read @{@string/accessibility_see_more_databinding(item.text)}
                AccessibilitytextItemItShowDescription = textShow.getResources().getString(R.string.accessibility_see_more_databinding, textItem);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(caption, timelabelItem);
            android.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, textItem);
            // The inner ConstraintLayout and the play button get the same PlayListener, so a tap
            // on either calls the item's onPlay. A null listener detaches any earlier one.
            this.mboundView3.setOnClickListener(itemOnItplayclickedAndroidViewViewPelvirenBonnierViewModelSportSportHighlightsItemOnpalyandroidViewView);
            se.pelviren.bonnier.util.ImageLoadHelper.loadRoundedImage(this.mboundView4, imageHighlightsUrlItem, getDrawableFromResource(this.mboundView4, R.drawable.placeholder_16_9_rounded));
            android.databinding.adapters.TextViewBindingAdapter.setText(mboundView7, titleItem);
            this.playButton.setOnClickListener(itemOnItplayclickedAndroidViewViewPelvirenBonnierViewModelSportSportHighlightsItemOnpalyandroidViewView);
            this.textShow.setOnClickListener(itemOnItshowmoreAndroidViewViewPelvirenBonnierViewModelSportSportHighlightsItemOnclickAndroidViewView);
            // View.setContentDescription exists from API level 4, so older builds skip the
            // accessibility texts.
            if (getBuildSdkInt() >= 4) {
                this.mboundView2.setContentDescription(accessibilityCaption);
                this.playButton.setContentDescription(contentdescriptionItem);
                this.textShow.setContentDescription(AccessibilitytextItemItShowDescription);
            }
        }
    }

    // Listener Stub Implementations
    public static final class ClickListener implements android.view.View.OnClickListener {
        private se.pelviren.bonnier.viewmodel.sport.SportHighlights value;

        public final ClickListener setValue(se.pelviren.bonnier.viewmodel.sport.SportHighlights value) {
            this.value = value;
            // Returning null for a null item lets the result go straight to setOnClickListener,
            // which then removes the listener instead of attaching one with nothing to forward to.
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
