/*
 * Draws subtitle cues, text or bitmap, over video as a player TextOutput. setCues stores the cue
 * list, grows a pool of SubtitlePainter objects to one per cue index, and invalidates.
 * dispatchDraw then resolves a text size for each cue and compares the painter's cached inputs
 * with the cue and the current style. Only when something differs does it rebuild a StaticLayout
 * and its position, or a bitmap rectangle. Each painter then draws from its cached fields, so
 * painter i keeps the layout of whatever cue was last at index i.
 */
package se.b17g.player.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;

import se.b17g.player.ui.common.SubtitlePainter;

/**
 * Displays Cues.
 */
public final class SubtitleView extends View implements TextOutput {

    /**
     * Grows to the largest cue count seen and never shrinks; painter i is reused for whatever cue
     * sits at index i.
     */
    private final List<SubtitlePainter> cueViews = new ArrayList<>();

    /**
     * Null is treated as no cues.
     */
    private List<Cue> cues;

    /**
     * Read by resolveTextSize together with defaultTextSizeFraction to size cues that set no size
     * of their own.
     */
    public int textSizeType = 0;
    /**
     * With type 0 and an inner height of 1080 px, this gives text of about 57.6 px.
     */
    public float defaultTextSizeFraction = 0.0533f;
    /**
     * Feeds both the choice of the cue's window color and the painters' applyEmbeddedStyles, which
     * also decides whether embedded spans are kept.
     */
    public boolean applyEmbeddedWindowColor = true;
    /**
     * When false, size spans are stripped from text cues while other spans stay.
     */
    public boolean applyEmbeddedTextSize = true;
    private CaptionStyleCompat style = CaptionStyleCompat.DEFAULT;
    /**
     * Gap left below text cues that carry no line value, as a fraction of the inner height; 0.08
     * of 1000 px is 80 px.
     */
    private float bottomPaddingFraction = 0.08f;

    public SubtitleView(Context context) {
        this(context, null);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // TextOutput implementation

    @Override
    public final void onCues(List<Cue> cues) {
        setCues(cues);
    }

    /**
     * Sets the cues to be displayed by the view.
     * Passing null as an argument is equivalent to passing an empty list.
     *
     * @param cues The cues to display.
     */
    public final void setCues(@Nullable List<Cue> cues) {
        // Compared by reference, so passing the same list instance after changing its contents
        // does not redraw.
        if (this.cues == cues) {
            return;
        }
        this.cues = cues;
        // Ensure we have sufficient views to display the cues.
        final int cueCount = cues == null ? 0 : cues.size();
        // Only adds painters, so the existing painters keep their cached layouts.
        while (cueViews.size() < cueCount) {
            cueViews.add(new SubtitlePainter(getContext()));
        }
        // We have sufficient views. Invalidate to trigger them to draw.
        invalidate();
    }

    public final void setStyle(CaptionStyleCompat style) {
        // Reference check, so a different but equal style object still invalidates.
        if (this.style == style) {
            return;
        }
        this.style = style;
        invalidate();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The bounds come from the view's position in its parent minus padding, and each painter
        // stores them as its parent edges.
        final int cueCount = cues == null ? 0 : cues.size();
        final int rawTop = getTop();
        final int rawBottom = getBottom();
        final int left = getLeft() + getPaddingLeft();
        final int top = rawTop + getPaddingTop();
        final int right = getRight() - getPaddingRight();
        final int bottom = rawBottom - getPaddingBottom();
        if (bottom <= top || right <= left) {
            // No space to draw subtitles.
            return;
        }
        // viewHeight includes padding and innerHeight excludes it; resolveTextSize picks between
        // them by type.
        final int viewHeight = rawBottom - rawTop;
        final int innerHeight = bottom - top;
        final float defaultTextSize = resolveTextSize(textSizeType, defaultTextSizeFraction, viewHeight, innerHeight);
        if (defaultTextSize <= 0) {
            // Text has no height.
            return;
        }
        for (int i = 0; i < cueCount; i++) {
            final Cue cue = cues.get(i);
            // A cue without its own size type or size uses the view default; otherwise its own
            // fraction or pixel size is resolved the same way.
            float cueTextSize = cue.textSizeType == Cue.TYPE_UNSET || cue.textSize == Cue.DIMEN_UNSET ?
                    defaultTextSize :
                    resolveTextSize(cue.textSizeType, cue.textSize, viewHeight, innerHeight);
            // Written as !(x > 0) so that NaN, zero and negative sizes all fall back.
            if (!(cueTextSize > 0)) {
                // Fall back to the view's text size.
                cueTextSize = defaultTextSize;
            }
            // The pool holds at least cueCount painters because setCues grew it for this same
            // list.
            final SubtitlePainter cueView = cueViews.get(i);
            // Copied into locals so the cache check and the assignments below use one snapshot of
            // the view settings.
            final boolean applyEmbeddedStyles = this.applyEmbeddedWindowColor;
            final boolean applyEmbeddedFontSizes = this.applyEmbeddedTextSize;
            final CaptionStyleCompat captionStyle = this.style;
            final float bottomPaddingFraction = this.bottomPaddingFraction;

            // A cue counts as text exactly when it has no bitmap; bitmap cues keep black as their
            // window color.
            final boolean isTextCue = cue.bitmap == null;
            int windowColor = Color.BLACK;
            if (isTextCue) {
                // Empty text skips the painter entirely, so nothing is drawn for this index.
                if (TextUtils.isEmpty(cue.text)) {
                    // Nothing to display.
                    continue;
                }
                // The cue's own window color wins only when the cue set one and embedded styles
                // are applied.
                windowColor =
                        cue.windowColorSet && applyEmbeddedStyles ? cue.windowColor : captionStyle.windowColor;
            }
            // This check and the assignments below must list the same fields, or a stale layout is
            // reused.
            if ((cueView.text == cue.text || (cueView.text != null && cueView.text.equals(cue.text)))
                    && Util.areEqual(cueView.alignment, cue.textAlignment)
                    && cueView.cuesBitmap == cue.bitmap
                    && cueView.cueLine == cue.line
                    && cueView.cueLineType == cue.lineType
                    && Util.areEqual(cueView.lineAnchor, cue.lineAnchor)
                    && cueView.cuePosition == cue.position
                    && Util.areEqual(cueView.cuePositionAnchor, cue.positionAnchor)
                    && cueView.cueSize == cue.size
                    && cueView.cueBitmapHeight == cue.bitmapHeight
                    && cueView.applyEmbeddedStyles == applyEmbeddedStyles
                    && cueView.applyEmbeddedFontSizes == applyEmbeddedFontSizes
                    && cueView.textColor == captionStyle.foregroundColor
                    && cueView.backgroundColor == captionStyle.backgroundColor
                    && cueView.windowColor == windowColor
                    && cueView.edgeType == captionStyle.edgeType
                    && cueView.edgeColor == captionStyle.edgeColor
                    && Util.areEqual(cueView.textPaint.getTypeface(), captionStyle.typeface)
                    && cueView.textSizePx == cueTextSize
                    && cueView.bottomPaddingFraction == bottomPaddingFraction
                    && cueView.parentLeft == left
                    && cueView.parentTop == top
                    && cueView.parentRight == right
                    && cueView.parentBottom == bottom) {
                // We can use the cached layout.
            } else {
                // Every input is copied into the painter so the next frame can compare against it;
                // the layout below is built only from these copies.
                cueView.text = cue.text;
                cueView.alignment = cue.textAlignment;
                cueView.cuesBitmap = cue.bitmap;
                cueView.cueLine = cue.line;
                cueView.cueLineType = cue.lineType;
                cueView.lineAnchor = cue.lineAnchor;
                cueView.cuePosition = cue.position;
                cueView.cuePositionAnchor = cue.positionAnchor;
                cueView.cueSize = cue.size;
                cueView.cueBitmapHeight = cue.bitmapHeight;
                cueView.applyEmbeddedStyles = applyEmbeddedStyles;
                cueView.applyEmbeddedFontSizes = applyEmbeddedFontSizes;
                cueView.textColor = captionStyle.foregroundColor;
                cueView.backgroundColor = captionStyle.backgroundColor;
                cueView.windowColor = windowColor;
                cueView.edgeType = captionStyle.edgeType;
                cueView.edgeColor = captionStyle.edgeColor;
                cueView.textPaint.setTypeface(captionStyle.typeface);
                cueView.textSizePx = cueTextSize;
                cueView.bottomPaddingFraction = bottomPaddingFraction;
                cueView.parentLeft = left;
                cueView.parentTop = top;
                cueView.parentRight = right;
                cueView.parentBottom = bottom;

                // Text cues get a StaticLayout plus an offset; bitmap cues get only a destination
                // rectangle.
                if (isTextCue) {
                    int width = cueView.parentRight - cueView.parentLeft;
                    int height = cueView.parentBottom - cueView.parentTop;

                    cueView.textPaint.setTextSize(cueView.textSizePx);
                    // Padding is one eighth of the text size, rounded: 40 px text gives 5 px on
                    // each side.
                    int padding = (int) (cueView.textSizePx * 0.125f + 0.5f);

                    int maxTextWidth = width - padding * 2;
                    // Float.MIN_VALUE marks an unset size, position or line throughout this
                    // method. Example: width 1000, padding 5 and size 0.5 give a maximum text
                    // width of 495.
                    if (cueView.cueSize != Float.MIN_VALUE) {
                        maxTextWidth = (int) (maxTextWidth * cueView.cueSize);
                    }
                    // Without a positive width, no layout is built for this cue.
                    if (maxTextWidth > 0) {
                        CharSequence text;
                        // Spans are dropped entirely when embedded styles are off, or only the
                        // size spans are dropped when embedded sizes are off.
                        if (!cueView.applyEmbeddedFontSizes || !cueView.applyEmbeddedStyles) {
                            if (!cueView.applyEmbeddedStyles) {
                                // Embedded styles are off: drop all spans.
                                text = cueView.text.toString();
                            } else {
                                // Keep the embedded styles but drop the absolute and relative size spans.
                                SpannableStringBuilder spannableStringBuilder =
                                        new SpannableStringBuilder(cueView.text);
                                int cuesTextLength = spannableStringBuilder.length();
                                AbsoluteSizeSpan[] absoluteSizeSpans =
                                        spannableStringBuilder.getSpans(0, cuesTextLength, AbsoluteSizeSpan.class);
                                RelativeSizeSpan[] relativeSizeSpans =
                                        spannableStringBuilder.getSpans(0, cuesTextLength, RelativeSizeSpan.class);
                                for (AbsoluteSizeSpan span : absoluteSizeSpans) {
                                    spannableStringBuilder.removeSpan(span);
                                }
                                for (RelativeSizeSpan span : relativeSizeSpans) {
                                    spannableStringBuilder.removeSpan(span);
                                }
                                text = spannableStringBuilder;
                            }
                        } else {
                            text = cueView.text;
                        }
                        // A cue without alignment is centered.
                        Layout.Alignment alignment =
                                cueView.alignment == null ? Layout.Alignment.ALIGN_CENTER : cueView.alignment;
                        // This first layout only measures the wrapped text at the maximum width.
                        cueView.layout =
                                new StaticLayout(
                                        text,
                                        cueView.textPaint,
                                        maxTextWidth,
                                        alignment,
                                        cueView.lineSpacingMultiplier,
                                        cueView.lineSpacingExtra,
                                        true);
                        int textHeight = cueView.layout.getHeight();
                        int textLines = cueView.layout.getLineCount();
                        int textWidth = 0;
                        // The box width is the width of the widest wrapped line, rounded up.
                        for (int j = 0; j < textLines; j++) {
                            textWidth = Math.max((int) Math.ceil(cueView.layout.getLineWidth(j)), textWidth);
                        }
                        // A cue with an explicit size keeps that full width even if its text is
                        // shorter.
                        if (cueView.cueSize != Float.MIN_VALUE && textWidth < maxTextWidth) {
                            textWidth = maxTextWidth;
                        }
                        // Padding is added on both sides, so the box is wider than the text.
                        textWidth += padding * 2;

                        int textLeft;
                        int textRight;
                        // With a position, the fraction picks an x inside the area and the anchor
                        // says which edge or the middle sits there. Example: width 1000, left 0,
                        // position 0.5, box 300 and a middle anchor give a box from 350 to 650.
                        if (cueView.cuePosition != Float.MIN_VALUE) {
                            textLeft = Math.round(width * cueView.cuePosition) + cueView.parentLeft;
                            if (cueView.cuePositionAnchor == Cue.ANCHOR_TYPE_END) {
                                textLeft -= textWidth;
                            } else if (cueView.cuePositionAnchor == Cue.ANCHOR_TYPE_MIDDLE) {
                                // (2L - w) / 2 equals L - w/2, which centers the box on the
                                // position.
                                textLeft = (textLeft * 2 - textWidth) / 2;
                            }

                            // Clamping can cut the box at either edge, which is why the width is
                            // recomputed below.
                            textLeft = Math.max(textLeft, cueView.parentLeft);
                            textRight =
                                    Math.min(textLeft + textWidth, cueView.parentRight);
                        } else {
                            // Without a position the box is centered and not clamped.
                            textLeft = (width - textWidth) / 2 + cueView.parentLeft;
                            textRight = textLeft + textWidth;
                        }

                        textWidth = textRight - textLeft;
                        // A box clamped to no width is not laid out.
                        if (textWidth > 0) {
                            // Calculate top
                            int textTop;
                            if (cueView.cueLine != Float.MIN_VALUE) {
                                if (cueView.cueLineType == 0) {
                                    // Line given as a fraction of the height.
                                    textTop = Math.round(height * cueView.cueLine) + cueView.parentTop;
                                } else {
                                    // Line given as a number, in multiples of the first line's height.
                                    int lineTop;
                                    int lineBottom;
                                    lineTop = cueView.layout.getLineTop(0);
                                    lineBottom = cueView.layout.getLineBottom(0);

                                    int firstLineHeight = lineBottom - lineTop;
                                    // Non-negative line numbers count down from the top and
                                    // negative ones count up from the bottom. Example: with a 50
                                    // px first line and bottom 1000, line -1 gives 1000, and the
                                    // bottom check then moves a one-line text to 950.
                                    if (cueView.cueLine >= 0) {
                                        textTop = Math.round(firstLineHeight * cueView.cueLine) + cueView.parentTop;
                                    } else {
                                        textTop = Math.round(firstLineHeight * (1 + cueView.cueLine)) + cueView.parentBottom;
                                    }
                                }

                                // Apply the line anchor, then keep the text inside the bounds.
                                if (cueView.lineAnchor == Cue.ANCHOR_TYPE_END) {
                                    textTop -= textHeight;
                                } else if (cueView.lineAnchor == Cue.ANCHOR_TYPE_MIDDLE) {
                                    textTop = (textTop * 2 - textHeight) / 2;
                                }
                                // The bottom check runs first, so text taller than the area is
                                // pinned to the bottom and may start above the top.
                                if (textTop + textHeight > cueView.parentBottom) {
                                    textTop = cueView.parentBottom - textHeight;
                                } else if (textTop < cueView.parentTop) {
                                    textTop = cueView.parentTop;
                                }
                            } else {
                                // No line given: place the text above the bottom padding.
                                textTop = cueView.parentBottom - textHeight
                                        - (int) (height * cueView.bottomPaddingFraction);
                            }

                            // Recalculate final layout and save it
                            cueView.layout =
                                    new StaticLayout(
                                            text,
                                            cueView.textPaint,
                                            textWidth,
                                            alignment,
                                            cueView.lineSpacingMultiplier,
                                            cueView.lineSpacingExtra,
                                            true); // includepad

                            // translateX and translateY are the box's top-left corner in parent
                            // coordinates; backgroundPadding passes on the padding included in the
                            // box width.
                            cueView.translateX = textLeft;
                            cueView.translateY = textTop;
                            cueView.backgroundPadding = padding;
                        }
                    }
                } else {
                    // Bitmap cues are placed by fractions of the area: cuePosition gives x,
                    // cueLine gives y and cueSize gives the width.
                    int width = cueView.parentRight - cueView.parentLeft;
                    int height = cueView.parentBottom - cueView.parentTop;
                    float anchorX = cueView.parentLeft + (cueView.cuePosition * width);
                    float anchorY = cueView.parentTop + (cueView.cueLine * height);
                    int bitmapWidth = Math.round(width * cueView.cueSize);
                    int bitmapHeight;
                    // Without an explicit height the bitmap keeps its aspect ratio. Example: a 200
                    // by 50 bitmap at size 0.4 of a 1000 px wide area becomes 400 by 100.
                    if (cueView.cueBitmapHeight != Float.MIN_VALUE) {
                        bitmapHeight = Math.round(height * cueView.cueBitmapHeight);
                    } else {
                        bitmapHeight =
                                Math.round(bitmapWidth * ((float) cueView.cuesBitmap.getHeight() / cueView.cuesBitmap
                                                .getWidth()));
                    }
                    if (cueView.lineAnchor == Cue.ANCHOR_TYPE_END) {
                        anchorX -= bitmapWidth;
                    } else if (cueView.lineAnchor
                            == Cue.ANCHOR_TYPE_MIDDLE) {
                        anchorX -= (bitmapWidth / 2f);
                    }
                    int x = Math.round(anchorX);

                    if (cueView.cuePositionAnchor ==
                            Cue.ANCHOR_TYPE_END) {
                        anchorY -= bitmapHeight;
                    } else if (cueView.cuePositionAnchor ==
                            Cue.ANCHOR_TYPE_MIDDLE) {
                        anchorY -= (bitmapHeight / 2f);
                    }
                    int y = Math.round(anchorY);
                    // Like the text layout, the rectangle is rebuilt only when the cache check
                    // fails.
                    cueView.bitmapRect = new Rect(x, y, x + bitmapWidth, y + bitmapHeight);
                }
            }
            // Drawing happens on every frame from the cached fields, whether or not they were just
            // recomputed.
            cueView.draw(canvas, isTextCue);
        }
    }

    /**
     * Converts a size by type: 0 is a fraction of the height inside padding, 1 a fraction of the
     * full height, and 2 pixels as given. Example: 0.05 with type 1 and a 1000 px view gives 50
     * px. Any other type returns Float.MIN_VALUE.
     */
    private static float resolveTextSize(
            int textSizeType, float textSize, int rawViewHeight, int viewHeightMinusPadding) {
        switch (textSizeType) {
            case 0:
                return textSize * viewHeightMinusPadding;
            case 1:
                return textSize * rawViewHeight;
            case 2:
                return textSize;
            default:
                return Float.MIN_VALUE;
        }
    }
}
