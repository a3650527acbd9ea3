/*
 * Clips an ImageView's drawing to a rounded rectangle of its current size; setRadius stores the
 * radius and requests a redraw.
 */
package nara.narisoft.kuszab86.GridCardView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

// An ImageView whose content is clipped to rounded corners.
public class RoundedImageView extends ImageView {
    private final Path mPath = new Path();
    private float mRadius;

    public RoundedImageView(Context context) {
        super(context);
    }

    public void setRadius(float radius) {
        mRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on each draw so the clip follows size changes; a radius of 0 gives square
        // corners.
        mPath.reset();
        mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mRadius, mRadius, Path.Direction.CW);
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
