// Stand-in for the Cast framework's CastMediaOptions (the Cast framework is not on the build).
package com.google.android.gms.cast.framework.media;

/**
 * build() returns the builder's own instance, so later setter calls still change options already
 * built; the library builds a new object.
 */
public class CastMediaOptions {

    private ImagePicker mImagePicker;
    private String mExpandedControllerActivityClassName;
    private NotificationOptions mNotificationOptions;

    CastMediaOptions() {
    }

    public ImagePicker getImagePicker() {
        return mImagePicker;
    }

    public String getExpandedControllerActivityClassName() {
        return mExpandedControllerActivityClassName;
    }

    public NotificationOptions getNotificationOptions() {
        return mNotificationOptions;
    }

    public static final class Builder {

        private final CastMediaOptions mOptions = new CastMediaOptions();

        public Builder() {
        }

        public Builder setImagePicker(ImagePicker imagePicker) {
            mOptions.mImagePicker = imagePicker;
            return this;
        }

        public Builder setExpandedControllerActivityClassName(String className) {
            mOptions.mExpandedControllerActivityClassName = className;
            return this;
        }

        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            mOptions.mNotificationOptions = notificationOptions;
            return this;
        }

        public CastMediaOptions build() {
            return mOptions;
        }
    }
}
