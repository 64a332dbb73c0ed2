/*
 * Draws one subtitle cue onto a canvas, either from a prepared StaticLayout or as a bitmap scaled
 * into a rectangle. The layout path adds a window fill, a rounded box behind each line and an edge
 * effect. Callers fill the public fields before each draw call: layout, translation, padding,
 * colours, edge type, bitmap and rect. The constructor only reads the theme's line-spacing
 * attributes and derives one density-scaled size. That size is reused for the corner radius,
 * outline stroke, shadow radius and shadow offset. draw changes textPaint's colour, style and
 * shadow between layout.draw calls and clears the shadow before returning.
 */
package se.b17g.player.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import com.google.android.exoplayer2.text.CaptionStyleCompat;

/**
 * Paints subtitle cues, either as a text layout or as a bitmap.
 */
public final class SubtitlePainter {

    public StaticLayout layout;
    public int translateX;
    public int translateY;
    public int backgroundPadding;
    public Rect bitmapRect;
    public CharSequence text;
    public Layout.Alignment alignment;
    /** Bitmap drawn instead of the text layout. */
    public Bitmap cuesBitmap;
    public float cueLine;
    public int cueLineType;
    public int lineAnchor;
    public float cuePosition;
    public int cuePositionAnchor;
    public float cueSize;
    public float bottomPaddingFraction;
    public boolean applyEmbeddedStyles;
    public boolean applyEmbeddedFontSizes;
    public int textColor;
    public int backgroundColor;
    public int windowColor;
    public int edgeColor;
    public int edgeType;
    public float textSizePx;
    public float cueBitmapHeight;
    public int parentLeft;
    public int parentTop;
    public int parentRight;
    public int parentBottom;

    /**
     * Reused for every line's background box, so draw allocates no rectangles.
     */
    private final RectF tmpRect = new RectF();
    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    private final float defaultCornerRadius;
    private final float strokeWidth;
    private final float shadowRadius;
    private final float shadowOffset;
    public final TextPaint textPaint;
    private final Paint fillPaint;

    /**
     * lineSpacingExtra is read as whole pixels, default 0, and lineSpacingMultiplier as a float,
     * default 1, from the context's theme.
     */
    public SubtitlePainter(Context context) {
        final int[] attrs = new int[] { android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier };
        TypedArray styledAttrs = context.obtainStyledAttributes(null, attrs, 0, 0);
        lineSpacingExtra = styledAttrs.getDimensionPixelSize(0, 0);
        lineSpacingMultiplier = styledAttrs.getFloat(1, 1);
        styledAttrs.recycle();

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Converts 2 dp to pixels and rounds the result. For example, at densityDpi 480 it gives 2
        // * 480 / 160 = 6 px.
        defaultCornerRadius = Math.round((2f * displayMetrics.densityDpi) / DisplayMetrics.DENSITY_DEFAULT);
        strokeWidth = defaultCornerRadius;
        shadowRadius = strokeWidth;
        shadowOffset = shadowRadius;

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * isText selects the layout path; false draws cuesBitmap into bitmapRect instead. The text
     * path draws nothing when layout is null.
     */
    public final void draw(Canvas canvas, boolean isText) {
        if (isText) {
            if (layout == null) {
                return;
            }
            // restoreToCount later undoes the translation, so drawing that follows on the same
            // canvas is not shifted.
            int saveCount = canvas.save();
            canvas.translate(translateX, translateY);
            // The window spans the whole layout, widened by backgroundPadding on each side. It is
            // skipped when windowColor is fully transparent.
            if (Color.alpha(windowColor) > 0) {
                fillPaint.setColor(windowColor);
                canvas.drawRect(-backgroundPadding, 0, layout.getWidth() + backgroundPadding, layout.getHeight(), fillPaint);
            }

            // Draw the background behind each line.
            if (Color.alpha(backgroundColor) > 0) {
                fillPaint.setColor(backgroundColor);
                // Each box's top is the previous line's bottom, so the stacked boxes leave no gap
                // between lines.
                float previousBottom = layout.getLineTop(0);
                int lineCount = layout.getLineCount();
                for (int i = 0; i < lineCount; i++) {
                    float lineLeft = layout.getLineLeft(i);
                    float lineRight = layout.getLineRight(i);
                    tmpRect.left = lineLeft - backgroundPadding;
                    tmpRect.right = lineRight + backgroundPadding;
                    tmpRect.top = previousBottom;
                    tmpRect.bottom = layout.getLineBottom(i);
                    previousBottom = tmpRect.bottom;
                    // A line of zero width gets no box, but previousBottom still advances past it.
                    if (lineRight - lineLeft > 0f) {
                        canvas.drawRoundRect(tmpRect, defaultCornerRadius, defaultCornerRadius, fillPaint);
                    }
                }
            }

            // Outline first draws the text filled and stroked in edgeColor. The final pass below
            // then paints textColor over it, so only the stroke shows as a border.
            if (edgeType == CaptionStyleCompat.EDGE_TYPE_OUTLINE) {
                textPaint.setStrokeJoin(Paint.Join.ROUND);
                textPaint.setStrokeWidth(strokeWidth);
                textPaint.setColor(edgeColor);
                textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                layout.draw(canvas);
            } else if (edgeType == CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW) {
                // Drop shadow only sets the shadow layer; the single final pass draws the text
                // with it.
                textPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, edgeColor);
            } else if (edgeType == CaptionStyleCompat.EDGE_TYPE_RAISED || edgeType == CaptionStyleCompat.EDGE_TYPE_DEPRESSED) {
                // Raised puts white on the upper-left and edgeColor on the lower-right; depressed
                // swaps them. With shadowRadius 6, the offsets are -3,-3 for this pass and 3,3 for
                // the final pass.
                boolean raised = edgeType == CaptionStyleCompat.EDGE_TYPE_RAISED;
                int colorUp = raised ? Color.WHITE : edgeColor;
                int colorDown = raised ? edgeColor : Color.WHITE;
                float offset = shadowRadius / 2f;
                textPaint.setColor(textColor);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setShadowLayer(shadowRadius, -offset, -offset, colorUp);
                layout.draw(canvas);
                textPaint.setShadowLayer(shadowRadius, offset, offset, colorDown);
            }

            textPaint.setColor(textColor);
            textPaint.setStyle(Paint.Style.FILL);
            layout.draw(canvas);
            // Clears the shadow so it does not carry into the next draw call.
            textPaint.setShadowLayer(0, 0, 0, 0);
            canvas.restoreToCount(saveCount);
        } else {
            // cuesBitmap and bitmapRect must be set. A null source rect draws the whole bitmap.
            canvas.drawBitmap(cuesBitmap, null, bitmapRect, null);
        }
    }
}
