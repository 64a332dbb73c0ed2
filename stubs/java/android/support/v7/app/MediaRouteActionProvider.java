// Stand-in for mediarouter-v7's MediaRouteActionProvider (not served): puts a MediaRouteButton in
// the menu item's place. When no style gives the button an icon, it shows the item's icon.
package android.support.v7.app;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class MediaRouteActionProvider extends ActionProvider {

    private MediaRouteButton mButton;

    public MediaRouteActionProvider(Context context) {
        super(context);
    }

    public MediaRouteButton getMediaRouteButton() {
        return mButton;
    }

    @Override
    public View onCreateActionView() {
        mButton = new MediaRouteButton(getContext());
        mButton.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mButton;
    }

    @Override
    public View onCreateActionView(MenuItem forItem) {
        View view = onCreateActionView();
        if (mButton.getRemoteIndicatorDrawable() == null && forItem != null) {
            mButton.setRemoteIndicatorDrawable(forItem.getIcon());
        }
        return view;
    }
}
