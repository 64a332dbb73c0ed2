/*
 * Binds one reminder list row to a PersonalizedReminderItem. setItem stores the item, marks it
 * dirty and asks for a rebind, and executeBindings later copies the item's texts, logos, logo
 * visibilities, click handlers and accessibility texts onto the row's views. One long bit set,
 * mDirtyFlags, is shared by the setters, the change callback and executeBindings: bit 0x1 means
 * the item changed and bit 0x2 means a full refresh. mapBindings locates the views once into a
 * 12-slot array, so the slot numbers in the static table must agree with the constructor's casts.
 * Two reusable listener classes forward clicks to whichever item was bound last.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;

public class ItemListReminderBindingImpl extends ItemListReminderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id rather than by binding tag go to slots 7 to 11. Slots 0 to 6 hold the
        // tagged views whose tags the constructor clears, so the same numbers must be used in the
        // casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_guideline, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.half_guideline, 9);
        sViewsWithIds.put(R.id.constraintLayout, 10);
        sViewsWithIds.put(R.id.left_remove_guideline, 11);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // view listeners
    private CdpClickListener mItemOnCDPAndroidViewViewOnClickListener;
    private RemoveClickListener mItemOnRemoveAndroidViewViewOnClickListener;

    public ItemListReminderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills a 12-entry array, one entry per tagged
        // view (0 to 6) and per id listed in sViewsWithIds (7 to 11).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemListReminderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the item, as local field 0, is
        // watched. The casts must follow the superclass constructor's parameter order exactly, or
        // views land in the wrong fields.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[5]
                , (android.support.constraint.ConstraintLayout) bindings[10]
                , (android.support.constraint.Guideline) bindings[9]
                , (android.support.constraint.ConstraintLayout) bindings[8]
                , (android.support.constraint.Guideline) bindings[11]
                , (android.support.constraint.ConstraintLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.support.constraint.Guideline) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
        );
        // Clears the tags that were used to find these views; setRootTag then ties this binding to
        // the root view.
        this.caption.setTag(null);
        this.reminderLayout.setTag(null);
        this.remove.setTag(null);
        this.teamAwayLogo.setTag(null);
        this.teamHomeLogo.setTag(null);
        this.title.setTag(null);
        this.tournamentLogo.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the row is drawn with its null-item defaults even if
        // setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, dropping any item bit. executeBindings tests 0x3, so the 0x2
        // bit alone still rewrites every view.
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id this layout uses for its item variable. Any other id leaves the binding
        // unchanged and returns false, so the caller can tell the variable does not belong here.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.personalized.PersonalizedReminderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.personalized.PersonalizedReminderItem Item) {
        // Moves this binding's change listener onto the new item under local field 0, so the
        // item's later notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the new item to observers of this binding under id 16 before scheduling the
        // rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.personalized.PersonalizedReminderItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.personalized.PersonalizedReminderItem Item, int fieldId) {
        // fieldId 0 is the catch-all id for a change of the whole object. Changes reported for a
        // single property return false and leave the row as it is.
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
        // Reads and resets the flags under one lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the item is null: texts are null, itemTournament is false, and
        // the listeners are null. The row then shows the team logos, hides the tournament logo and
        // drops both click handlers.
        String itemContentDescriptionCDP = null;
        java.lang.String itemHomeTeamLogo = null;
        int itemTeamLogoVisibility = 0;
        String stringAccessibilityRemoveFromListDatabindingItemTitle = null;
        boolean itemTournament = false;
        String itemAwayTeamLogo = null;
        java.lang.String itemTitle = null;
        se.pelviren.bonnier.viewmodel.personalized.PersonalizedReminderItem item = mItem;
        java.lang.String itemCaption = null;
        int itemTournamentLogoVisibility = 0;
        CdpClickListener itemOnCDPAndroidViewViewOnClickListener = null;
        RemoveClickListener itemOnRemoveAndroidViewViewOnClickListener = null;

        // 0x3 covers both the item bit and the full-refresh bit. For example, after invalidateAll
        // the flags are 0x2, and 0x2 & 0x3 = 2, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.awayTeamLogo
                itemAwayTeamLogo = item.getAwayTeamLogo();
                // read item.homeTeamLogo
                itemHomeTeamLogo = item.getHomeTeamLogo();
                // read item.title
                itemTitle = item.getTitle();
                // read item.caption
                itemCaption = item.getCaption();
                // read item.tournament
                itemTournament = item.isTournament();
                // read item.contentDescriptionCDP
                itemContentDescriptionCDP = item.getContentDescriptionCDP();


                // read item::onCDP
                if (mItemOnCDPAndroidViewViewOnClickListener == null) {
                    mItemOnCDPAndroidViewViewOnClickListener = new CdpClickListener();
                }
                // setValue repoints the shared listener at this item. Because the item is non-null
                // here, it returns the listener itself rather than null.
                itemOnCDPAndroidViewViewOnClickListener = mItemOnCDPAndroidViewViewOnClickListener.setValue(item);


                // read item::onRemove
                if (mItemOnRemoveAndroidViewViewOnClickListener == null) {
                    mItemOnRemoveAndroidViewViewOnClickListener = new RemoveClickListener();
                }
                itemOnRemoveAndroidViewViewOnClickListener = mItemOnRemoveAndroidViewViewOnClickListener.setValue(item);


            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Records in the local copy which tournament branch applies: 0x8 and 0x20 for a
                // tournament, 0x4 and 0x10 otherwise.
                if(itemTournament) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemTournament) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // read @string/accessibility_remove_from_list_databinding with item.title
                stringAccessibilityRemoveFromListDatabindingItemTitle = remove.getResources().getString(R.string.accessibility_remove_from_list_databinding, itemTitle);
            }

            // tournament reminders hide the team logos and show the tournament logo instead
            itemTeamLogoVisibility = itemTournament ? View.GONE : View.VISIBLE;
            itemTournamentLogoVisibility = itemTournament ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view is written in a single pass once all values are computed, both for an
            // item change and for a full refresh.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.caption, itemCaption);
            this.reminderLayout.setOnClickListener(itemOnCDPAndroidViewViewOnClickListener);
            this.remove.setOnClickListener(itemOnRemoveAndroidViewViewOnClickListener);
            ImageLoadHelper.loadLogoIcon(this.teamAwayLogo, itemAwayTeamLogo);
            this.teamAwayLogo.setVisibility(itemTeamLogoVisibility);
            ImageLoadHelper.loadLogoIcon(this.teamHomeLogo, itemHomeTeamLogo);
            this.teamHomeLogo.setVisibility(itemTeamLogoVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
            ImageLoadHelper.loadLogo(this.tournamentLogo, itemHomeTeamLogo);
            this.tournamentLogo.setVisibility(itemTournamentLogoVisibility);
            // The content-description calls run only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.reminderLayout.setContentDescription(itemContentDescriptionCDP);
                this.remove.setContentDescription(stringAccessibilityRemoveFromListDatabindingItemTitle);
            }
        }
    }
    // Listener Stub Implementations
    public static final class RemoveClickListener implements android.view.View.OnClickListener{
        /**
         * The item that clicks are forwarded to; replaced on every bind through setValue.
         */
        private se.pelviren.bonnier.viewmodel.personalized.PersonalizedReminderItem value;
        /**
         * Returns null for a null item, so the result can go straight to setOnClickListener and
         * clear the handler. onClick relies on value being non-null, which holds because
         * executeBindings installs only the non-null result.
         */
        public final RemoveClickListener setValue(se.pelviren.bonnier.viewmodel.personalized.PersonalizedReminderItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            // Passes the clicked view to the item's onRemove.
            this.value.onRemove(arg0); 
        }
    }
    public static final class CdpClickListener implements android.view.View.OnClickListener{
        /**
         * The item whose onCDP receives clicks on the row layout; repointed by setValue on each
         * bind.
         */
        private se.pelviren.bonnier.viewmodel.personalized.PersonalizedReminderItem value;
        /**
         * Same contract as RemoveClickListener.setValue: a null item yields null, so no handler is
         * installed.
         */
        public final CdpClickListener setValue(se.pelviren.bonnier.viewmodel.personalized.PersonalizedReminderItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            // Passes the clicked view to the item's onCDP.
            this.value.onCDP(arg0); 
        }
    }
}
