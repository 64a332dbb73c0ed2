/*
 * Copies the fields of a SportHighlights item into the views of one carousel card, including
 * separate header and description texts, and routes taps on the play button and the show-more text
 * back to the item. The constructor finds the views through mapBindings and ends with
 * invalidateAll. setItem, onFieldChange and invalidateAll only mark mDirtyFlags and ask for a
 * rebind, and executeBindings later takes those marks and rewrites every view at once. Every
 * access to mDirtyFlags inside the methods is in synchronized(this). Listener stubs holding the
 * item are built on first use and reused.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import se.pelviren.bonnier.R;

public class ItemCarouselSportHighlightsBindingSw480dpImpl extends ItemCarouselSportHighlightsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.middle_guideline, 8);
        // middle_guideline and header_layout carry ids but executeBindings never writes them, so
        // they take the fixed slots 8 and 9 after the tagged views 0 to 7. That is why mapBindings
        // below needs an array of 10.
        sViewsWithIds.put(R.id.header_layout, 9);
    }

    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    private ClickListener mClickListener;
    private PlayListener mPlayListener;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full invalidation. executeBindings checks
     * the mask 0x3, so either bit rewrites every view. The -1 start marks everything until the
     * constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemCarouselSportHighlightsBindingSw480dpImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemCarouselSportHighlightsBindingSw480dpImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching slot 0 used by setItem. The casts
        // hand the superclass its text views, guideline, header view and play button from the
        // mapBindings slots, with null for the one field that gets no view here.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.support.constraint.Guideline) bindings[8]
                , (se.pelviren.bonnier.ui.view.PlayButton) bindings[5]
                , null
                , (android.widget.TextView) bindings[3]
        );
        // mapBindings found these views by their tags, which are cleared now that each view is
        // held in a field.
        this.caption.setTag(null);
        this.description.setTag(null);
        this.headerText.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.playButton.setTag(null);
        this.textShow.setTag(null);
        setRootTag(root);
        // Called last so the first executeBindings can write every view, even before any setItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing, because a full invalidation already covers a pending
            // item change.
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
        // Moves the change observer from any earlier item to this one under local field 0, so the
        // item's own notifications come back through onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable id 16 changed. The views themselves
        // wait for the rebind requested next.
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
        // Field id 0 signals a change to the whole item, and only that marks it dirty. A
        // notification for one named property returns false and causes no rebind.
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
            // Reading and clearing in one locked step means a change arriving mid-update sets a
            // new bit and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageHighlightsUrlItem = null;
        java.lang.String contentdescriptionItem = null;
        java.lang.String titleItem = null;
        java.lang.String descriptionItem = null;
        ClickListener itemOnItshowmoreAndroidViewViewPelvirenBonnierViewModelSportSportHighlightsItemOnclickAndroidViewView = null;
        java.lang.String textItem = null;
        PlayListener itemOnItplayclickedAndroidViewViewPelvirenBonnierViewModelSportSportHighlightsItemOnpalyandroidViewView = null;
        java.lang.String timelabelItem = null;
        se.pelviren.bonnier.viewmodel.sport.SportHighlights Item = mItem;
        java.lang.String textShowextContentDescription = null;
        java.lang.String textItemAccessibilityHeader = null;
        java.lang.String textItemDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item skips every getter and both stubs, leaving the texts, image URL and
                // listeners null, so the views are cleared. The three getString calls after this
                // block still format with textItem null. With an item, each stub is made on first
                // use and setValue points it at that item.
                if (Item != null) {
                    // read item.imageUrl
                    imageHighlightsUrlItem = Item.getImageUrl();
                    // read item.contentDescription
                    contentdescriptionItem = Item.getContentDescription();
                    // read item.title
                    titleItem = Item.getTitle();
                    // read item.description
                    descriptionItem = Item.getDescription();
                    // read item::onClick
                    itemOnItshowmoreAndroidViewViewPelvirenBonnierViewModelSportSportHighlightsItemOnclickAndroidViewView = (((mClickListener == null ? (mClickListener = new ClickListener()) : mClickListener).setValue(Item)));
                    // read item.text
                    textItem = Item.getText();
                    // read item::onPlay
                    itemOnItplayclickedAndroidViewViewPelvirenBonnierViewModelSportSportHighlightsItemOnpalyandroidViewView = (((mPlayListener == null ? (mPlayListener = new PlayListener()) : mPlayListener).setValue(Item)));
                    // read item.timelabel
                    timelabelItem = Item.getTimeLabel();
                }


                // read @{@string/accessibility_see_more_databinding(item.text)}
                textShowextContentDescription = textShow.getResources().getString(R.string.accessibility_see_more_databinding, textItem);
                // read @{@string/accessibility_list_databinding(item.text)}
                textItemAccessibilityHeader = headerText.getResources().getString(R.string.accessibility_list_databinding, textItem);
                // read @{@string/accessibility_list_databinding(item.text)}
                textItemDescription = description.getResources().getString(R.string.accessibility_list_databinding, textItem);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(caption, timelabelItem);
            // The description view shows item.description, while its content description, set
            // further down, is the accessibility_list_databinding string built from item.text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, descriptionItem);
            // headerText shows the raw item.text, while caption above gets the time label and
            // mboundView7 the title.
            android.databinding.adapters.TextViewBindingAdapter.setText(headerText, textItem);
            // Hands the image URL, null without an item, to the helper together with the
            // placeholder_16_9_rounded drawable read from the image view's resources.
            se.pelviren.bonnier.util.ImageLoadHelper.loadRoundedImage(this.mboundView4, imageHighlightsUrlItem, getDrawableFromResource(this.mboundView4, R.drawable.placeholder_16_9_rounded));
            android.databinding.adapters.TextViewBindingAdapter.setText(mboundView7, titleItem);
            // Only the play button carries the PlayListener here, so onPlay is reached by tapping
            // it. textShow gets the ClickListener for onClick.
            this.playButton.setOnClickListener(itemOnItplayclickedAndroidViewViewPelvirenBonnierViewModelSportSportHighlightsItemOnpalyandroidViewView);
            this.textShow.setOnClickListener(itemOnItshowmoreAndroidViewViewPelvirenBonnierViewModelSportSportHighlightsItemOnclickAndroidViewView);
            // View.setContentDescription exists from API level 4, so older builds leave these
            // views without the texts.
            if (getBuildSdkInt() >= 4) {
                this.description.setContentDescription(textItemDescription);
                this.headerText.setContentDescription(textItemAccessibilityHeader);
                this.playButton.setContentDescription(contentdescriptionItem);
                this.textShow.setContentDescription(textShowextContentDescription);
            }
        }
    }

    // Listener Stub Implementations
    public static final class PlayListener implements android.view.View.OnClickListener {
        private se.pelviren.bonnier.viewmodel.sport.SportHighlights value;

        public final PlayListener setValue(se.pelviren.bonnier.viewmodel.sport.SportHighlights value) {
            this.value = value;
            // A null item yields a null listener, which setOnClickListener treats as removing the
            // listener.
            return value == null ? null : this;
        }

        @Override
        public final void onClick(android.view.View view) {
            // Forwards the tapped view to the held item's onPlay.
            this.value.onPlay(view);
        }
    }
    public static final class ClickListener implements android.view.View.OnClickListener {
        private se.pelviren.bonnier.viewmodel.sport.SportHighlights value;

        public final ClickListener setValue(se.pelviren.bonnier.viewmodel.sport.SportHighlights value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public final void onClick(android.view.View view) {
            // Forwards the tapped view to the held item's onClick.
            this.value.onClick(view);
        }
    }
}
