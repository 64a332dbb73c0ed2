/*
 * Wraps a target for display, exposing its title as caption, its poster image URL and whether it
 * is live. Each setter announces its property to data bindings by numeric id.
 */
package se.pelviren.bonnier.viewmodel.target;

import android.databinding.BaseObservable;

import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.util.DateTimeUtils;

public final class TargetViewModel extends BaseObservable {

    String mCaption;
    String mImageUrl;
    boolean mIsLive;
    Target mTarget;

    public TargetViewModel(AppConfig appConfig, Target target) {
        // A null target leaves caption and image null and live false. The live state is computed
        // once here, from start and end time with the configured time difference, and is not
        // refreshed later.
        if (target != null) {
            setCaption(target.getTitle());
            mTarget = target;
            setImageUrl(target.getPosterImage());
            setIsLive(DateTimeUtils.isLive(appConfig.getRealityTimeDiff(), target.getStartTime(), target.getEndTime()));
        }
    }

    public String getCaption() {
        return mCaption;
    }

    public void setCaption(String caption) {
        mCaption = caption;
        notifyPropertyChanged(4);
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
        notifyPropertyChanged(40);
    }

    public boolean getIsLive() {
        return mIsLive;
    }

    public void setIsLive(boolean isLive) {
        mIsLive = isLive;
        notifyPropertyChanged(8);
    }

}
