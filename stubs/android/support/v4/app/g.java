// Stand-in for the support library's drawer indicator (shortened name android.support.v4.app.g),
// over android.graphics.drawable.Drawable: one bar, full width closed, half width open.
package android.support.v4.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** The drawer indicator: a solid bar that shortens as the drawer opens. */
public class g extends Drawable {

    private final Paint paint = new Paint();
    /** Intrinsic width and height in pixels (24dp). */
    private final int size;
    /** 0 closed .. 1 open. */
    private float position;

    public g(Context context) {
        paint.setColor(0xFF333333);
        paint.setStyle(Paint.Style.FILL);
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
    }

    /** Sets how far the drawer is open, 0 closed .. 1 open, and redraws. */
    public void a(float position) {
        this.position = Math.max(0f, Math.min(1f, position));
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float barHeight = r.height() / 6f;
        float top = r.exactCenterY() - barHeight / 2;
        float width = r.width() * (1f - position / 2);
        canvas.drawRect(r.left, top, r.left + width, top + barHeight, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
