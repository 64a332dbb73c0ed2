/*
 * Binds an EpgListItemViewModel to the swipe-channel layout: title, start and end time texts, and
 * a progress bar whose value and visibility come from the item's progress. setItem stores the
 * item, registers it as observed field 0 and raises the item bit, while a change reported by the
 * item raises the same bit through onFieldChange. executeBindings takes and clears the flags under
 * the lock, reads the item's getters once and derives visibilities. It writes the views only when
 * the item bit or the full-refresh bit is set. A null item yields null texts and progress 0, which
 * hides the time texts and the progress bar.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;

public class FragmentSwipeChannelBindingImpl extends FragmentSwipeChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No includes; only views without expressions are given slots by id here (guidelines 5 and
        // 6, image 7, progress bar 8), while bound views take the lower slots.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 5);
        sViewsWithIds.put(R.id.end_guideline, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentSwipeChannelBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent1, @NonNull View root0) {
        // 9 slots: root 0, title 1, progress 2, start time 3, end time 4, then the four id views
        // 5–8.
        this(bindingComponent1, root0, mapBindings(bindingComponent1, root0, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSwipeChannelBindingImpl(android.databinding.DataBindingComponent bindingComponent1, View root0, Object[] bindings) {
        // 1 observed local field, the item registered as field 0 in setItem.
        super(bindingComponent1, root0, 1
                , (android.support.constraint.Guideline) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.ProgressBar) bindings[8]
                , (android.support.constraint.Guideline) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // Bound views lose their layout tags once captured; the guidelines, image and progressBar
        // were located by id and are left untouched.
        this.endTime.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.startTime.setTag(null);
        this.title.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; it passes the 0x3 checks in executeBindings even when
            // no item has been set.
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
        // 16 is the variable id of item
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.epg.EpgListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.epg.EpgListItemViewModel Item) {
        // Field 0 now observes the new item; passing null leaves no item observed.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; it is set under the lock because executeBindings
            // reads and clears the flags under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // Schedules a rebind, so the views change on the next binding pass rather than at once.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; it is the item registered in setItem.
        switch (localFieldId) {
            case 0:
                return onChangeItem((se.pelviren.bonnier.viewmodel.epg.EpgListItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.epg.EpgListItemViewModel Item, int fieldId) {
        // Only a whole-object change (fieldId 0) raises the item bit; changes to other fields
        // return false and trigger no rebind.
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
        // The flags are copied into a local and cleared in one locked step, so a change that
        // arrives during this pass sets a new bit and is bound on the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.pelviren.bonnier.viewmodel.epg.EpgListItemViewModel item = mItem;
        java.lang.String itemEndTime = null;
        int itemProgress = 0;
        int progressViewGONEViewVISIBLE = 0;
        int itemProgressInt00ViewVISIBLEViewGONE = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemStartTime = null;
        boolean itemProgressInt0 = false;
        boolean itemProgressInt00 = false;
        boolean itemProgressInt100 = false;
        boolean itemProgressInt0ItemProgressInt100 = false;

        // 0x3 covers the item bit and the full-refresh bit; either one causes every value to be
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.endTime
                    itemEndTime = item.getEndTime();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.startTime
                    itemStartTime = item.getStartTime();
                    // read item.progress
                    itemProgress = item.getProgress();
                }

                // read item.progress == 0
                itemProgressInt0 = (itemProgress) == (0);
                // read item.progress > 0
                itemProgressInt00 = (itemProgress) > (0);
            // Bits 0x4 and 0x8 record which side of progress == 0 was taken; 0x4 (nonzero
            // progress) gates the == 100 test below.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemProgressInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Bits 0x40 and 0x80 record whether progress is above zero.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemProgressInt00) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read item.progress > 0 ? View.VISIBLE : View.GONE
                itemProgressInt00ViewVISIBLEViewGONE = ((itemProgressInt00) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // item.progress == 100 is only evaluated when item.progress != 0
        if ((dirtyFlags & 0x4L) != 0) {
                // read item.progress == 100
                itemProgressInt100 = (itemProgress) == (100);
        }

        // Example: progress 0 gives true without reading the == 100 result; 100 gives true; 50
        // gives false, so the bar is shown only for 50.
        if ((dirtyFlags & 0x3L) != 0) {
                // read item.progress == 0 ? true : item.progress == 100
                itemProgressInt0ItemProgressInt100 = ((itemProgressInt0) ? (true) : (itemProgressInt100));
            // Bits 0x10 and 0x20 record whether the progress bar will be hidden.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemProgressInt0ItemProgressInt100) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read (item.progress == 0 || item.progress == 100) ? View.GONE : View.VISIBLE
                progressViewGONEViewVISIBLE = ((itemProgressInt0ItemProgressInt100) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The views are written together only when the item or a full refresh is pending; with
        // progress 50 both time texts and the bar are visible, with 100 the texts stay visible and
        // the bar is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.endTime, itemEndTime);
            this.endTime.setVisibility(itemProgressInt00ViewVISIBLEViewGONE);
            this.progress.setProgress(itemProgress);
            this.progress.setVisibility(progressViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, itemStartTime);
            this.startTime.setVisibility(itemProgressInt00ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.progress == 0 ? true : item.progress == 100 (false)
        flag 3 (0x8L): item.progress == 0 ? true : item.progress == 100 (true)
        flag 4 (0x10L): (item.progress == 0 || item.progress == 100) ? View.GONE : View.VISIBLE (false)
        flag 5 (0x20L): (item.progress == 0 || item.progress == 100) ? View.GONE : View.VISIBLE (true)
        flag 6 (0x40L): item.progress > 0 ? View.VISIBLE : View.GONE (false)
        flag 7 (0x80L): item.progress > 0 ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
