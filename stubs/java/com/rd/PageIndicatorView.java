// Stand-in for the PageIndicatorView library (com.rd): a plain row of dots, one for each page of
// the ViewPager in the same window, with the current page's dot in another colour. The layout
// cannot name the pager (no app: attributes here), so the view follows the first ViewPager it finds
// in its window. No animation.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;

/**
 * The dots have a fixed size and spacing: radius 4 dp and 8 dp between dots, so three dots take 3
 * × 8 + 2 × 8 = 40 dp along the row, plus padding. The page count is read only in onMeasure and
 * onDraw, and a page change only redraws. If the pager's adapter changes its count while attached,
 * the indicator keeps its old size until something else requests layout.
 */
public class PageIndicatorView extends View {

    private static final int COLOR_UNSELECTED = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECTED = Color.parseColor("#E91E63");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float padding;
    private Orientation orientation = Orientation.HORIZONTAL;
    private ViewPager viewPager;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        padding = 8 * density;
    }

    public void setAnimationType(AnimationType type) {
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        viewPager = findViewPager(getRootView());
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager = null;
        }
        super.onDetachedFromWindow();
    }

    private static ViewPager findViewPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findViewPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int getCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        int length = (int) (count * 2 * radius + Math.max(count - 1, 0) * padding);
        int thickness = (int) (2 * radius);
        boolean horizontal = orientation == Orientation.HORIZONTAL;
        setMeasuredDimension(
                resolveSize((horizontal ? length : thickness) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((horizontal ? thickness : length) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        int selected = viewPager == null ? 0 : viewPager.getCurrentItem();
        boolean horizontal = orientation == Orientation.HORIZONTAL;
        float length = count * 2 * radius + Math.max(count - 1, 0) * padding;
        // The dots are centred in the view whatever size the layout gives it.
        float start = ((horizontal ? getWidth() : getHeight()) - length) / 2 + radius;
        float across = (horizontal ? getHeight() : getWidth()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? COLOR_SELECTED : COLOR_UNSELECTED);
            float along = start + i * (2 * radius + padding);
            canvas.drawCircle(horizontal ? along : across, horizontal ? across : along, radius, paint);
        }
    }
}
