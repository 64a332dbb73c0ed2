// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): text.CaptionStyleCompat, the style captions are drawn in.
package com.google.android.exoplayer2.text;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.accessibility.CaptioningManager.CaptionStyle;

import com.google.android.exoplayer2.util.Util;

/** Colors, edge and typeface of captions, also taken from the system's caption settings. */
public final class CaptionStyleCompat {

    public static final int EDGE_TYPE_NONE = 0;
    public static final int EDGE_TYPE_OUTLINE = 1;
    public static final int EDGE_TYPE_DROP_SHADOW = 2;
    public static final int EDGE_TYPE_RAISED = 3;
    public static final int EDGE_TYPE_DEPRESSED = 4;

    /** A color value meaning: use the color the track gives. */
    public static final int USE_TRACK_COLOR_SETTINGS = 1;

    /** White text on black, with no window and no edge. */
    public static final CaptionStyleCompat DEFAULT = new CaptionStyleCompat(Color.WHITE, Color.BLACK,
            Color.TRANSPARENT, EDGE_TYPE_NONE, Color.WHITE, null);

    public final int foregroundColor;
    public final int backgroundColor;
    public final int windowColor;
    public final int edgeType;
    public final int edgeColor;
    @Nullable
    public final Typeface typeface;

    /** The style from the system caption settings. */
    @TargetApi(19)
    public static CaptionStyleCompat createFromCaptionStyle(CaptionStyle captionStyle) {
        if (Util.SDK_INT >= 21) {
            return new CaptionStyleCompat(
                    captionStyle.hasForegroundColor() ? captionStyle.foregroundColor : DEFAULT.foregroundColor,
                    captionStyle.hasBackgroundColor() ? captionStyle.backgroundColor : DEFAULT.backgroundColor,
                    captionStyle.hasWindowColor() ? captionStyle.windowColor : DEFAULT.windowColor,
                    captionStyle.hasEdgeType() ? captionStyle.edgeType : DEFAULT.edgeType,
                    captionStyle.hasEdgeColor() ? captionStyle.edgeColor : DEFAULT.edgeColor,
                    captionStyle.getTypeface());
        }
        return new CaptionStyleCompat(captionStyle.foregroundColor, captionStyle.backgroundColor, Color.TRANSPARENT,
                captionStyle.edgeType, captionStyle.edgeColor, captionStyle.getTypeface());
    }

    public CaptionStyleCompat(int foregroundColor, int backgroundColor, int windowColor, int edgeType,
            int edgeColor, @Nullable Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.typeface = typeface;
    }
}
