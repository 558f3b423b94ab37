/*
 * Clips an ImageView's drawing to a rounded rectangle whose four corner radii come from XML
 * attributes or from setRadius. The constructor reads either one uniform radius or four per-corner
 * values and hands them to setRadius, which stores them and caches the smallest as minRadius.
 * onDraw then builds a clockwise path from those fields and clips the canvas before the image is
 * drawn. Below API 18 the constructor switches the view to a software layer.
 */
package com.dorsalor.sortingcenterdriver.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dorsalor.sortingcenterdriver.R;

public class RoundImageView extends ImageView {

    /**
     * Corner radii in pixels, read by onDraw. Each one is also the distance along both adjoining
     * edges at which the straight side stops and the corner curve begins.
     */
    private float mTopLeftRadius, mTopRightRadius, mBottomLeftRadius, mBottomRightRadius;
    /**
     * Smallest of the four radii, recomputed on every setRadius call; onDraw clips only when both
     * measured sides exceed it.
     */
    float minRadius;
    /**
     * Measured size, refreshed at the start of every onDraw.
     */
    float width;
    float height;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray ta = this.getContext().obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // 下标2为统一圆角，3、4、0、1依次为左上、右上、左下、右下圆角
        float radius = ta.getDimension(R.styleable.RoundImageView_radius, -1);
        // -1 means the uniform radius attribute is absent. getDimension already returns pixels, so
        // uniform and per-corner values are stored exactly as it returns them.
        if (radius != -1) {
            this.setRadius(radius, radius, radius, radius,true);
        } else {
            this.setRadius(
                    ta.getDimension(R.styleable.RoundImageView_topLeftRadius, 0),
                    ta.getDimension(R.styleable.RoundImageView_topRightRadius, 0),
                    ta.getDimension(R.styleable.RoundImageView_bottomLeftRadius, 0),
                    ta.getDimension(R.styleable.RoundImageView_bottomRightRadius, 0),true);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * When original is true the values are stored as pixels unchanged, as the constructor does
     * with getDimension results. When it is false they are treated as dp and converted by dip2px,
     * which rounds to whole pixels; for example 8 at density 2.0 becomes 16.
     */
    public void setRadius(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius,boolean original) {
        if (original){
            this.mTopLeftRadius = topLeftRadius;
            this.mTopRightRadius = topRightRadius;
            this.mBottomLeftRadius = bottomLeftRadius;
            this.mBottomRightRadius = bottomRightRadius;
        }else {
            this.mTopLeftRadius = dip2px(topLeftRadius);
            this.mTopRightRadius = dip2px(topRightRadius);
            this.mBottomLeftRadius = dip2px(bottomLeftRadius);
            this.mBottomRightRadius = dip2px(bottomRightRadius);
        }
        minRadius = Math.min(Math.min(Math.min(this.mTopLeftRadius, this.mTopRightRadius), this.mBottomLeftRadius), this.mBottomRightRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // Example: with all radii 0, a 100x50 view passes this test and is clipped to the plain
        // rectangle, while a 0x0 view skips clipping.
        if (width > minRadius && height > minRadius) {
            Path path = new Path();
            /**
             * 确定起始位置开始,顺时针画圆角矩形
             */
            path.moveTo(mTopLeftRadius, 0);
            path.lineTo(width - mTopRightRadius, 0);
            // With the control point on the corner itself, quadTo draws a quadratic curve rather
            // than a circular arc; a zero radius collapses it to a sharp corner.
            path.quadTo(width, 0, width, mTopRightRadius);

            path.lineTo(width, height - mBottomRightRadius);
            path.quadTo(width, height, width - mBottomRightRadius, height);

            path.lineTo(mBottomLeftRadius, height);
            path.quadTo(0, height, 0, height - mBottomLeftRadius);

            path.lineTo(0, mTopLeftRadius);
            path.quadTo(0, 0, mTopLeftRadius, 0);
            // Clipping before super.onDraw makes the image paint only inside the path.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
