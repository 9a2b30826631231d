// Stand-in for com.github.gzuliyujiang:WheelView (an AAR not on Maven Central): WheelView, a
// vertical list of items with the current one in the middle; dragging turns it, and it stops on
// the nearest item.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    public interface OnWheelChangedListener {
        void onWheelSelected(WheelView view, int position);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private List<?> data = new ArrayList<>();
    private int currentPosition;
    private float dragOffset;
    private float lastY;
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                context.getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setColor(0xFF999999);
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setTextSize(textSize * 1.15f);
        selectedTextPaint.setColor(0xFF333333);
        selectedTextPaint.setFakeBoldText(true);
    }

    /** Replaces the items; the current position is kept where it still exists. */
    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        currentPosition = Math.max(0, Math.min(currentPosition, this.data.size() - 1));
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    public void setCurrentPosition(int position) {
        int bounded = Math.max(0, Math.min(position, data.size() - 1));
        if (bounded != currentPosition) {
            currentPosition = bounded;
            invalidate();
            if (listener != null) {
                listener.onWheelSelected(this, bounded);
            }
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** The item in the middle of the wheel, or null when it has none. */
    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return data.isEmpty() ? null : (T) data.get(currentPosition);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        int around = VISIBLE_ITEMS / 2 + 1;
        for (int i = currentPosition - around; i <= currentPosition + around; i++) {
            if (i < 0 || i >= data.size()) {
                continue;
            }
            float y = centerY + (i - currentPosition) * itemHeight + dragOffset;
            Paint paint = i == currentPosition && Math.abs(dragOffset) < itemHeight / 2f ? selectedTextPaint : textPaint;
            canvas.drawText(String.valueOf(data.get(i)), x, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger snaps straight to the nearest item, with no fling or settling
                // animation as in the library's wheel.
                int steps = Math.round(-dragOffset / itemHeight);
                if (steps == 0 && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // a tap above or below the middle turns the wheel to that item
                    steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    performClick();
                }
                dragOffset = 0;
                setCurrentPosition(currentPosition + steps);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
