/*
 * Declares the typed binding for the item_cdp_section_title layout. It exposes the RelativeLayout
 * similarAssetsTitle and keeps a TitleItem in mTitleItem, which a subclass's setTitleItem fills
 * and getTitleItem reads back. The inflate overloads create a fresh view from this layout, and
 * bind wraps one already inflated. The overloads without a component argument use
 * DataBindingUtil's default component and forward to the deprecated variants, which hand the
 * layout id to ViewDataBinding.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.detail.TitleItem;

public abstract class ItemCdpSectionTitleBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout similarAssetsTitle;

    /**
     * Only setTitleItem in a subclass writes this, so it is null until a TitleItem is supplied.
     */
    protected TitleItem mTitleItem;

    protected ItemCdpSectionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout similarAssetsTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.similarAssetsTitle = similarAssetsTitle;
    }
    public abstract void setTitleItem(@Nullable TitleItem titleItem);

    @Nullable
    public TitleItem getTitleItem() {
        return mTitleItem;
    }

    @NonNull
    public static ItemCdpSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCdpSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_cdp_section_title into root, attaching only if attachToRoot is true, and
        // casts the returned binding to this type.
        return (ItemCdpSectionTitleBinding)ViewDataBinding.<ItemCdpSectionTitleBinding>inflateInternal(inflater, R.layout.item_cdp_section_title, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCdpSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCdpSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and left detached, so the caller must add it to a
        // hierarchy.
        return (ItemCdpSectionTitleBinding)ViewDataBinding.<ItemCdpSectionTitleBinding>inflateInternal(inflater, R.layout.item_cdp_section_title, null, false, component);
    }
    public static ItemCdpSectionTitleBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCdpSectionTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from this layout, keyed by its layout
        // id.
        return (ItemCdpSectionTitleBinding)bind(component, view, R.layout.item_cdp_section_title);
    }
}
