/*
 * Binds a SportChannelItem to a carousel card that shows a rounded background image, a channel
 * logo, three program time and title rows and a progress bar. setItem stores and observes the item
 * and sets dirty bit 0x1, onFieldChange sets the same bit when the item reports field 0, and
 * invalidateAll sets bit 0x2. executeBindings takes the bits under a lock, reads the item once,
 * picks the colour of program one from isProgramLive and the progress bar's visibility from
 * getProgress, and then writes everything to the views. The same listener object forwards clicks
 * on both the background image and the image layout to the item.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;
import se.pelviren.bonnier.viewmodel.sport.SportChannelItem;

public class ItemCarouselSportChannelBindingImpl extends ItemCarouselSportChannelBinding {

    /**
     * There are no included layouts, so mapBindings receives null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on first bind and reused afterwards; setValue retargets it to the current item.
     */
    private ItemCarouselSportChannelBindingImpl.SportChannelClickListener mItemOnSportChannelClickAndroidViewViewOnClickListener;
    /**
     * All bits set at first, so hasPendingBindings is true until invalidateAll narrows the value
     * to 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // The guidelines and the three program rows have ids but no binding tags, so they are
        // placed by id in slots 11 to 17 after the tagged slots 0 to 10.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.start_guideline, 11);
        sViewsWithIds.put(R.id.end_guideline, 12);
        sViewsWithIds.put(R.id.top_guideline, 13);
        sViewsWithIds.put(R.id.bottom_guideline, 14);
        sViewsWithIds.put(R.id.program_one, 15);
        sViewsWithIds.put(R.id.program_two, 16);
        sViewsWithIds.put(R.id.program_three, 17);
    }

    public ItemCarouselSportChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 18 slots, one for each bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ItemCarouselSportChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to the base constructor's argument order; for example,
        // imageLayout is slot 1, progress is slot 4 and topGuideline is slot 13.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (Guideline) bindings[14], (Guideline) bindings[12], (ConstraintLayout) bindings[1], (ImageView) bindings[3], (LinearLayout) bindings[15], (TextView) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[17], (TextView) bindings[9], (TextView) bindings[10], (LinearLayout) bindings[16], (TextView) bindings[7], (TextView) bindings[8], (ProgressBar) bindings[4], (Guideline) bindings[11], (Guideline) bindings[13]);
        // Only the tagged views have their tags cleared; the views found by id carry no binding
        // tag.
        this.backgroundImage.setTag(null);
        this.imageLayout.setTag(null);
        this.logo.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        this.programOneTime.setTag(null);
        this.programOneTitle.setTag(null);
        this.programThreeTime.setTag(null);
        this.programThreeTitle.setTag(null);
        this.programTwoTime.setTag(null);
        this.programTwoTitle.setTag(null);
        this.progress.setTag(null);
        // Ties this binding to the root view so it can be found from that view.
        setRootTag(root);
        // Schedules a full first bind before any item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone is enough, because every check in executeBindings uses the 0x3 mask.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 16 is handled, the same id setItem passes to notifyPropertyChanged; other ids
        // return false.
        if (16 != variableId) {
            return false;
        }
        setItem((SportChannelItem) variable);
        return true;
    }

    @Override
    public void setItem(@Nullable SportChannelItem Item) {
        // Observes the new item in slot 0, so its changes come back through onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the item, is the only observed field.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((SportChannelItem) object, fieldId);
    }

    private boolean onChangeItem(SportChannelItem Item, int fieldId) {
        // fieldId 0 marks the item dirty and returns true so that a rebind follows; other ids
        // change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags in one locked step keeps changes made during binding
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SportChannelItem item = this.mItem;
        // Non-zero when the item changed (0x1) or a full rebind was requested (0x2).
        long itemDirtyFlags = dirtyFlags & 3L;
        String itemImageUrl = null;
        int itemProgress;
        boolean itemProgressIsZero;
        int programOneTimeTextColor;
        int programOneTitleTextColor;
        String itemProgramThreeTitle;
        String itemProgramOneTime;
        String itemProgramTwoTime;
        String itemProgramThreeTime;
        String itemChannelLogoUrl;
        String itemProgramOneTitle;
        String itemProgramTwoTitle;
        ItemCarouselSportChannelBindingImpl.SportChannelClickListener itemOnSportChannelClickListener;
        if (itemDirtyFlags != 0) {
            boolean itemProgramLive;
            // Each getter is called once per pass, and the values are written to the views only at
            // the end.
            if (item != null) {
                itemImageUrl = item.getImageUrl();
                itemProgress = item.getProgress();
                itemProgramThreeTitle = item.getProgramThreeTitle();
                itemProgramOneTime = item.getProgramOneTime();
                itemProgramLive = item.isProgramLive();
                itemProgramTwoTime = item.getProgramTwoTime();
                itemProgramThreeTime = item.getProgramThreeTime();
                itemChannelLogoUrl = item.getChannelLogoUrl();
                itemProgramOneTitle = item.getProgramOneTitle();
                itemProgramTwoTitle = item.getProgramTwoTitle();
                ItemCarouselSportChannelBindingImpl.SportChannelClickListener listener = this.mItemOnSportChannelClickAndroidViewViewOnClickListener;
                if (listener == null) {
                    listener = new ItemCarouselSportChannelBindingImpl.SportChannelClickListener();
                    this.mItemOnSportChannelClickAndroidViewViewOnClickListener = listener;
                }
                itemOnSportChannelClickListener = listener.setValue(item);
            } else {
                // With no item, all texts and the logo URL become null, progress becomes 0 and the
                // listener is removed from both clickable views.
                itemOnSportChannelClickListener = null;
                itemProgramThreeTitle = null;
                itemProgramOneTime = null;
                itemProgramTwoTime = null;
                itemProgramThreeTime = null;
                itemChannelLogoUrl = null;
                itemProgramOneTitle = null;
                itemProgramTwoTitle = null;
                itemProgress = 0;
                itemProgramLive = false;
            }
            if (itemDirtyFlags != 0) {
                if (itemProgramLive) {
                    // These bits only record which colour branch was chosen in the local copy of
                    // the flags; the view writes below depend only on the 0x3 mask.
                    dirtyFlags = dirtyFlags | 0x8L | 0x80L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x40L;
                }
            }
            itemProgressIsZero = itemProgress == 0;
            // the first program is highlighted while it is live
            programOneTitleTextColor = itemProgramLive ? getColorFromResource(this.programOneTitle, R.color.karlstad)
                    : getColorFromResource(this.programOneTitle, R.color.black);
            programOneTimeTextColor = itemProgramLive ? getColorFromResource(this.programOneTime, R.color.karlstad)
                    : getColorFromResource(this.programOneTime, R.color.black);
            if ((dirtyFlags & 3L) != 0) {
                if (itemProgressIsZero) {
                    // Bit 0x10 marks a non-zero progress, which the hideProgress test below reads;
                    // for example, progress 40 sets 0x10 and progress 0 sets 0x20.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            // Nothing is dirty, so these values are only placeholders; the final write block is
            // skipped.
            itemProgramThreeTitle = null;
            itemProgramOneTime = null;
            itemProgramTwoTime = null;
            itemProgramThreeTime = null;
            itemChannelLogoUrl = null;
            itemProgramOneTitle = null;
            itemProgramTwoTitle = null;
            itemOnSportChannelClickListener = null;
            itemProgressIsZero = false;
            itemProgress = 0;
            programOneTitleTextColor = 0;
            programOneTimeTextColor = 0;
        }
        // the progress bar is hidden at 0 and at 100
        boolean hideProgress = (dirtyFlags & 0x10L) != 0 && itemProgress == 100;
        long bindFlags = dirtyFlags & 3L;
        int progressVisibility;
        if (bindFlags != 0) {
            if (itemProgressIsZero) {
                hideProgress = true;
            }
            if (bindFlags != 0) {
                // Like the colour bits, this records the chosen branch only in the local flags.
                dirtyFlags |= hideProgress ? 0x200L : 0x100L;
            }
            if (hideProgress) {
                progressVisibility = View.GONE;
            } else {
                progressVisibility = View.VISIBLE;
            }
        } else {
            // This value is never written, because the view update below is skipped when neither
            // bit is set.
            progressVisibility = 0;
        }
        if ((dirtyFlags & 3L) != 0) {
            // The background image and imageLayout share one listener, so a click on either one
            // reaches onSportChannelClick.
            this.backgroundImage.setOnClickListener(itemOnSportChannelClickListener);
            // When there is no item, itemImageUrl is still null and is passed through with the
            // rounded placeholder.
            ImageLoadHelper.loadRoundedImage(this.backgroundImage, itemImageUrl,
                    getDrawableFromResource(this.backgroundImage, R.drawable.placeholder_16_9_rounded));
            this.imageLayout.setOnClickListener(itemOnSportChannelClickListener);
            ImageLoadHelper.loadIcon(this.logo, itemChannelLogoUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.programOneTime, itemProgramOneTime);
            this.programOneTime.setTextColor(programOneTimeTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.programOneTitle, itemProgramOneTitle);
            this.programOneTitle.setTextColor(programOneTitleTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.programThreeTime, itemProgramThreeTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.programThreeTitle, itemProgramThreeTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.programTwoTime, itemProgramTwoTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.programTwoTitle, itemProgramTwoTitle);
            // The progress value is set even when the bar is hidden, so it is already correct if a
            // later bind shows it.
            this.progress.setProgress(itemProgress);
            this.progress.setVisibility(progressVisibility);
        }
    }

    public static final class SportChannelClickListener implements View.OnClickListener {
        /**
         * The item that receives clicks; setValue replaces it on every bind.
         */
        private SportChannelItem value;

        public final ItemCarouselSportChannelBindingImpl.SportChannelClickListener setValue(SportChannelItem value) {
            this.value = value;
            // A null item gives a null listener, so the views get no listener instead of one
            // without a target.
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public final void onClick(View arg0) {
            // value is non-null whenever this listener is attached, because setValue returns null
            // for a null item.
            this.value.onSportChannelClick(arg0);
        }
    }

}
