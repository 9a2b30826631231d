// Stand-in for com.haibin:calendarview (an AAR not on Maven Central): MonthView, the grid of one
// month (6 rows of 7 days, with the days of the months around it) that CalendarView shows.
// Subclasses draw each day through the onDraw* hooks, using the paints and sizes kept here.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.Map;

public class MonthView extends View {

    private static final int ROWS = 6;

    /** Paint of scheme text; its text size is the day text size. */
    protected Paint schemeTextPaint = new Paint();
    /** Day numbers of the month on show. */
    protected Paint currentMonthTextPaint = new Paint();
    /** Day numbers of the months around it. */
    protected Paint otherMonthTextPaint = new Paint();
    /** Day number of the selected day. */
    protected Paint selectTextPaint = new Paint();
    /** Day number of today. */
    protected Paint currentDayTextPaint = new Paint();
    protected int itemHeight;
    protected int itemWidth;
    /** Baseline of the day text, from the top of its cell. */
    protected float textBaseLine;

    private CalendarView calendarView;
    private int year;
    private int month;
    private Calendar[] days = new Calendar[0];
    private Map<String, Calendar> schemes = Collections.emptyMap();
    private Calendar selected;

    public MonthView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                context.getResources().getDisplayMetrics());
        setUpTextPaint(schemeTextPaint, 0xFFFFFFFF, textSize);
        setUpTextPaint(currentMonthTextPaint, 0xFF333333, textSize);
        setUpTextPaint(otherMonthTextPaint, 0xFFCCCCCC, textSize);
        setUpTextPaint(selectTextPaint, 0xFF333333, textSize);
        setUpTextPaint(currentDayTextPaint, 0xFFFF9771, textSize);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46,
                context.getResources().getDisplayMetrics());
    }

    private static void setUpTextPaint(Paint paint, int color, float textSize) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    /** Called before the days are drawn, once the item sizes are known. */
    protected void onPreviewHook() {
    }

    /** Draws the mark of a day that has a scheme; x and y are the top left of its cell. */
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    /** Draws the background of the selected day; x and y are the top left of its cell. */
    protected void onDrawSelected(Canvas canvas, int x, int y) {
    }

    /** Draws the day number; x and y are the top left of its cell. */
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        Paint paint = isSelected ? selectTextPaint
                : calendar.isCurrentDay() ? currentDayTextPaint
                : calendar.isCurrentMonth() ? currentMonthTextPaint : otherMonthTextPaint;
        canvas.drawText(String.valueOf(calendar.getDay()), x + itemWidth / 2f, y + textBaseLine, paint);
    }

    /** Shows the given month, the weeks starting on Sunday (CalendarView's only week start). */
    void setUp(CalendarView calendarView, int year, int month) {
        this.calendarView = calendarView;
        this.year = year;
        this.month = month;
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        // the days shown before the 1st: 0 for a Sunday
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        days = new Calendar[ROWS * 7];
        for (int i = 0; i < days.length; i++) {
            // java.util.Calendar rolls days before the 1st and after the last into the months around
            Calendar day = Calendar.of(year, month, i - offset + 1, false);
            days[i] = Calendar.of(day.getYear(), day.getMonth(), day.getDay(), day.getMonth() == month);
        }
        invalidate();
    }

    void setSchemes(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        invalidate();
    }

    void setSelected(Calendar selected) {
        this.selected = selected;
        invalidate();
    }

    int getYear() {
        return year;
    }

    int getMonth() {
        return month;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), itemHeight * ROWS);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemWidth = w / 7;
        Paint.FontMetrics metrics = currentMonthTextPaint.getFontMetrics();
        textBaseLine = itemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (days.length == 0) {
            return;
        }
        onPreviewHook();
        for (int i = 0; i < days.length; i++) {
            Calendar day = days[i];
            int x = (i % 7) * itemWidth;
            int y = (i / 7) * itemHeight;
            boolean isSelected = day.isSameDay(selected);
            boolean hasScheme = schemes.containsKey(day.toString());
            if (isSelected) {
                onDrawSelected(canvas, x, y);
            }
            if (hasScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && itemWidth > 0 && days.length > 0) {
            int column = Math.min(6, Math.max(0, (int) (event.getX() / itemWidth)));
            int row = Math.min(ROWS - 1, Math.max(0, (int) (event.getY() / itemHeight)));
            performClick();
            if (calendarView != null) {
                calendarView.onDayClicked(days[row * 7 + column]);
            }
        }
        return true;
    }
}
