/*
 * Draws one dot per page of a ViewPager, spaced evenly and centred, with the current page's dot
 * filled. Both paints use one colour; the dots are sized from the screen density in the
 * constructor. setViewPager stores the pager and repaints on each page selection; onMeasure and
 * onDraw both read the page count from the pager's adapter.
 */
package com.lanlara.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.lanlara.app.R;

/**
 * Row of dots under a ViewPager, one per page, the current page's dot filled.
 */
public class CirclePageIndicator extends View {

    private final float radius;
    private final float spacing;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp: at density 2, the radius is 8 px, the spacing 24 px and the outline 2
        // px.
        radius = 4 * density;
        spacing = 12 * density;
        int color = ContextCompat.getColor(context, R.color.pal_button);
        fillPaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(color);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                invalidate();
            }
        });
        // The width depends on the page count, so the view is measured again as well as redrawn.
        requestLayout();
        invalidate();
    }

    private int getCount() {
        // Gives 0 without a pager or adapter, so the view keeps only its padding and draws
        // nothing.
        return viewPager != null && viewPager.getAdapter() != null
                ? viewPager.getAdapter().getCount() : 0;
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 with 3 pages and no padding: width 3 × 24 = 72 px, height 2 × 8 + 2 = 18
        // px; resolveSize then applies the parent's limits.
        int width = (int) (getPaddingLeft() + getPaddingRight() + getCount() * spacing);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // The dots are centred in the view, spacing apart.
        float left = (getWidth() - count * spacing) / 2 + spacing / 2;
        float centerY = getHeight() / 2f;
        // Only reached when count > 0, which needs a pager, so viewPager is not null here.
        int current = viewPager.getCurrentItem();
        // With width 72, count 3 and spacing 24: left = (72 − 72) / 2 + 12 = 12, so the centres
        // fall at 12, 36 and 60, and the dot at the current index is filled.
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * spacing, centerY, radius,
                    i == current ? fillPaint : strokePaint);
        }
    }
}
