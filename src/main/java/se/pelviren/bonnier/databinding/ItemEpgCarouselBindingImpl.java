/*
 * Binds one EPG carousel row: a channel object and a logged-in flag drive the channel logo image,
 * the lock icon's visibility and a click handler on the root layout. Each setter stores its value,
 * sets a bit in mDirtyFlags under the object's lock and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. Bit 0x1 stands for
 * isLoggedIn, 0x2 for channel and 0x4 for a full invalidation, which is also the only case that
 * attaches the click listener. Clicks come back through _internalCallbackOnClick, which reads
 * whatever channel is set at click time.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewData;

public class ItemEpgCarouselBindingImpl extends ItemEpgCarouselBinding implements se.pelviren.bonnier.view.click.ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view has no bound expression and is found by its id, landing in slot 3 of
        // the four-slot array built by mapBindings. Slots 0 to 2 hold the root, the logo and the
        // lock icon.
        sViewsWithIds.put(R.id.recycler_view_channel_epg, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemEpgCarouselBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEpgCarouselBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are registered; this matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Tags are cleared once the views have been mapped into the bindings array.
        this.channelLockIcon.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChannelLogo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new se.pelviren.bonnier.view.click.ClickForwarder(this, 1);
        // Marks everything dirty so the first executeBindings sets the lock icon, loads the logo
        // and attaches the root listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 lies inside the 0x7, 0x6 and 0x4 masks in
                // executeBindings, so this one bit forces every view update.
                mDirtyFlags = 0x4L;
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
        // Id 25 is isLoggedIn and id 2 is channel. Any other id changes nothing and is reported by
        // returning false.
        boolean variableSet = true;
        // isLoggedIn
        if (25 == variableId) {
            setIsLoggedIn((Boolean) variable);
        }
        // channel
        else if (2 == variableId) {
            setChannel((TvChannelViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoggedIn(boolean IsLoggedIn) {
        this.mIsLoggedIn = IsLoggedIn;
        synchronized(this) {
            // Only the lock icon depends on this flag (mask 0x7), so a login change never reloads
            // the logo or reattaches the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setChannel(@Nullable TvChannelViewData Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // A channel change reaches both the lock icon (mask 0x7) and the logo (mask 0x6).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter running during this
            // pass leaves fresh bits for the next pass instead of having them wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoggedIn = mIsLoggedIn;
        TvChannelViewData channel = mChannel;
        java.lang.Boolean channelHasAccess = null;
        boolean hasAccessChannelHasAccess = false;
        int channelLockIconAndroidVisibility = 0;
        java.lang.String channelLogoUrl = null;
        boolean booleanIsLoggedInBooleanFalseChannelHasAccess = false;

        // The derived bits 0x8 and 0x10 record whether access is missing or granted. Only 0x8 is
        // read again.
        if ((dirtyFlags & 0x7L) != 0) {


                if (channel != null) {
                    // read channel.hasAccess
                    channelHasAccess = channel.getHasAccess();
                }


                // read safeUnbox(channel.hasAccess)
                hasAccessChannelHasAccess = android.databinding.ViewDataBinding.safeUnbox(channelHasAccess);
            if((dirtyFlags & 0x7L) != 0) {
                if(hasAccessChannelHasAccess) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // !isLoggedIn is read only when access is false; with access granted, the lock is hidden
        // regardless of login.
        if ((dirtyFlags & 0x8L) != 0) {


                // read !isLoggedIn
                booleanIsLoggedInBooleanFalseChannelHasAccess = !isLoggedIn;
        }
        if ((dirtyFlags & 0x7L) != 0) {



                // Example: logged in with hasAccess false gives false || false, so the lock is
                // VISIBLE. Being logged out, or having hasAccess true, gives GONE.
                if (hasAccessChannelHasAccess) {
                        booleanIsLoggedInBooleanFalseChannelHasAccess = true;
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(booleanIsLoggedInBooleanFalseChannelHasAccess) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read (safeUnbox(channel.hasAccess) || !isLoggedIn) ? GONE : VISIBLE
                channelLockIconAndroidVisibility = booleanIsLoggedInBooleanFalseChannelHasAccess ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {


                if (channel != null) {
                    // read channel.logoUrl
                    channelLogoUrl = channel.getLogoUrl();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.channelLockIcon.setVisibility(channelLockIconAndroidVisibility);
        }
        // Only a full invalidation attaches the listener; it stays in place across later variable
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null channel, channelLogoUrl stays null and is still handed to loadLogo.
            ImageLoadHelper.loadLogo(this.tvChannelLogo, channelLogoUrl);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // channel != null
        boolean channelJavaLangObjectNull = false;
        // channel
        TvChannelViewData channel = mChannel;



        // sourceId is not consulted, since the root is the only view given this callback. Nothing
        // happens when no channel is set.
        channelJavaLangObjectNull = (channel) != (null);
        if (channelJavaLangObjectNull) {




            channel.onChannelClick();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
