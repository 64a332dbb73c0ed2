package se.pelviren.bonnier.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of an image: all four, the two top ones or the two
 * right ones. The image keeps its size; a margin leaves a transparent border of that many pixels.
 */
public final class CornerTransform extends BitmapTransformation {

    private static final String ID = "se.pelviren.bonnier.image.CornerTransform.1";

    /**
     * Which corners are rounded.
     */
    public enum CornerType {
        ALL,
        TOP,
        RIGHT
    }

    private final int mRadius;
    private final int mMargin;
    private final CornerType mCornerType;

    public CornerTransform(int radius, int margin, CornerType cornerType) {
        mRadius = radius;
        mMargin = margin;
        mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        drawRoundRect(canvas, paint, width, height);
        return bitmap;
    }

    /**
     * A corner type of TOP or RIGHT draws the rounded side as a rounded rectangle of twice the
     * radius and fills the rest with a plain rectangle that overlaps it by one radius.
     */
    private void drawRoundRect(Canvas canvas, Paint paint, float width, float height) {
        float right = width - mMargin;
        float bottom = height - mMargin;
        float diameter = mRadius * 2;

        switch (mCornerType) {
            case TOP:
                canvas.drawRoundRect(new RectF(mMargin, mMargin, right, mMargin + diameter), mRadius, mRadius, paint);
                canvas.drawRect(new RectF(mMargin, mMargin + mRadius, right, bottom), paint);
                break;
            case RIGHT:
                canvas.drawRoundRect(new RectF(right - diameter, mMargin, right, bottom), mRadius, mRadius, paint);
                canvas.drawRect(new RectF(mMargin, mMargin, right - mRadius, bottom), paint);
                break;
            case ALL:
            default:
                canvas.drawRoundRect(new RectF(mMargin, mMargin, right, bottom), mRadius, mRadius, paint);
                break;
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mRadius + mMargin + mCornerType).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        return other.mRadius == mRadius && other.mMargin == mMargin && other.mCornerType == mCornerType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mRadius * 10000 + mMargin * 1000 + mCornerType.ordinal() * 10;
    }
}
