/*
 * Draws a bitmap stretched to fill the drawable's bounds and clipped to a rounded rectangle. The
 * bitmap is painted through a clamped BitmapShader whose matrix is rebuilt on every draw.
 */
package nara.narisoft.kuszab86.GridCardView;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

// Shows a bitmap, scaled to its bounds, with rounded corners.
public class RoundedDrawable extends Drawable {
    private final Bitmap mBitmap;
    private final float mRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public RoundedDrawable(Bitmap bitmap, float radius) {
        mBitmap = bitmap;
        mRadius = radius;
        // The shader is made once here, so the bitmap must not be null.
        mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        mRect.set(getBounds());
        Matrix matrix = new Matrix();
        // Each axis is scaled separately, e.g. a 200×100 bitmap in 400×400 bounds scales by 2 and
        // 4, so the aspect ratio is not kept.
        matrix.setScale(mRect.width() / mBitmap.getWidth(), mRect.height() / mBitmap.getHeight());
        matrix.postTranslate(mRect.left, mRect.top);
        mPaint.getShader().setLocalMatrix(matrix);
        canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        mPaint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
