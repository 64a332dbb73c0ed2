// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): text.Cue, one subtitle cue and where it is placed.
package com.google.android.exoplayer2.text;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Layout.Alignment;

/** A cue: text or a bitmap, with its position, size and alignment. */
public class Cue {

    /** A dimension that is not set. */
    public static final float DIMEN_UNSET = Float.MIN_VALUE;
    /** A type or anchor that is not set. */
    public static final int TYPE_UNSET = Integer.MIN_VALUE;

    public static final int ANCHOR_TYPE_START = 0;
    public static final int ANCHOR_TYPE_MIDDLE = 1;
    public static final int ANCHOR_TYPE_END = 2;

    public static final int LINE_TYPE_FRACTION = 0;
    public static final int LINE_TYPE_NUMBER = 1;

    public static final int TEXT_SIZE_TYPE_FRACTIONAL = 0;
    public static final int TEXT_SIZE_TYPE_FRACTIONAL_IGNORE_PADDING = 1;
    public static final int TEXT_SIZE_TYPE_ABSOLUTE = 2;

    @Nullable
    public final CharSequence text;
    @Nullable
    public final Alignment textAlignment;
    @Nullable
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float size;
    public final float bitmapHeight;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int textSizeType;
    public final float textSize;

    /** A bitmap cue. */
    public Cue(Bitmap bitmap, float horizontalPosition, int horizontalPositionAnchor, float verticalPosition,
            int verticalPositionAnchor, float width, float height) {
        this(null, null, bitmap, verticalPosition, LINE_TYPE_FRACTION, verticalPositionAnchor, horizontalPosition,
                horizontalPositionAnchor, TYPE_UNSET, DIMEN_UNSET, width, height, false, Color.BLACK);
    }

    /** A text cue with default placement. */
    public Cue(CharSequence text) {
        this(text, null, DIMEN_UNSET, TYPE_UNSET, TYPE_UNSET, DIMEN_UNSET, TYPE_UNSET, DIMEN_UNSET);
    }

    public Cue(CharSequence text, @Nullable Alignment textAlignment, float line, int lineType, int lineAnchor,
            float position, int positionAnchor, float size) {
        this(text, textAlignment, line, lineType, lineAnchor, position, positionAnchor, size, false, Color.BLACK);
    }

    public Cue(CharSequence text, @Nullable Alignment textAlignment, float line, int lineType, int lineAnchor,
            float position, int positionAnchor, float size, int textSizeType, float textSize) {
        this(text, textAlignment, null, line, lineType, lineAnchor, position, positionAnchor, textSizeType,
                textSize, size, DIMEN_UNSET, false, Color.BLACK);
    }

    public Cue(CharSequence text, @Nullable Alignment textAlignment, float line, int lineType, int lineAnchor,
            float position, int positionAnchor, float size, boolean windowColorSet, int windowColor) {
        this(text, textAlignment, null, line, lineType, lineAnchor, position, positionAnchor, TYPE_UNSET,
                DIMEN_UNSET, size, DIMEN_UNSET, windowColorSet, windowColor);
    }

    private Cue(@Nullable CharSequence text, @Nullable Alignment textAlignment, @Nullable Bitmap bitmap, float line,
            int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize,
            float size, float bitmapHeight, boolean windowColorSet, int windowColor) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
    }
}
