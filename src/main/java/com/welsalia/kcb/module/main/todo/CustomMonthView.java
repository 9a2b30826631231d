/*
 * Draws the day cells of a month grid for the calendar library's MonthView. Each cell gets a
 * filled circle behind today, a small dot near the bottom when the day has a scheme, and the day
 * number at the cell's horizontal centre. The constructor sets up the paints and converts dp sizes
 * to pixels. onPreviewHook then derives the circle radius and text size from the inherited cell
 * size and scheme paint, and the draw hooks position everything from the cell's top-left corner x,
 * y.
 */
package com.welsalia.kcb.module.main.todo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class CustomMonthView extends MonthView {

    public final Paint textPaint;
    public final Paint markerPaint;
    /**
     * Stays 0 until onPreviewHook sets it, so any circle drawn before that hook has no radius.
     */
    public int circleRadius;
    public final float markerRadius;
    /**
     * Holds three dp in pixels, and the dot sits three of these above the cell bottom. At density
     * 2 this is 6 px, which puts the dot 18 px up.
     */
    public final int markerOffset;
    public final Paint selectedPaint;
    public final Paint todayPaint;

    public CustomMonthView(Context context) {
        super(context);

        Paint paint = new Paint();
        textPaint = new Paint();
        markerPaint = new Paint();
        Paint schemeBasicPaint = new Paint();
        Paint selectTextPaint = new Paint();
        selectedPaint = new Paint();
        todayPaint = new Paint();
        paint.setTextSize(dpToPx(context, 8));
        paint.setColor(0xFFFFFFFF);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        textPaint.setColor(0xFF489DFF);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        selectTextPaint.setAntiAlias(true);
        selectTextPaint.setStyle(Paint.Style.FILL);
        selectTextPaint.setTextAlign(Paint.Align.CENTER);
        selectTextPaint.setFakeBoldText(true);
        selectTextPaint.setColor(0xFFFFFFFF);
        schemeBasicPaint.setAntiAlias(true);
        schemeBasicPaint.setStyle(Paint.Style.FILL);
        schemeBasicPaint.setColor(0xFFEAEAEA);
        markerPaint.setAntiAlias(true);
        markerPaint.setStyle(Paint.Style.FILL);
        markerPaint.setTextAlign(Paint.Align.CENTER);
        markerPaint.setColor(0xFFFF0000);
        dpToPx(getContext(), 7);
        markerOffset = dpToPx(getContext(), 3);
        markerRadius = dpToPx(context, 2);
        float descent = selectTextPaint.getFontMetrics().descent;
        int h = dpToPx(getContext(), 1);


        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setStrokeWidth(2);
        selectedPaint.setColor(Color.parseColor("#47FF9771"));
        todayPaint.setAntiAlias(true);
        todayPaint.setStyle(Paint.Style.FILL);
        todayPaint.setStrokeWidth(2);
        todayPaint.setColor(Color.parseColor("#11FF9771"));
    }

    /**
     * dp转px
     */
    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel for non-negative dp by adding 0.5 before truncating. For
        // example, 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, which casts to 8.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }


    @Override
    public final void onPreviewHook() {
        textPaint.setTextSize(schemeTextPaint.getTextSize());
        // Divides before multiplying, so the radius is truncated first. A 60 px shortest side
        // gives 60 / 11 = 5, times 5 = 25, just under half the side, so the circle fits the cell.
        circleRadius = Math.min(itemWidth, itemHeight) / 11 * 5;
    }

    @Override
    public final void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        float baseX = x + itemWidth / 2;
        // Uses the same position as the marker in onDrawText, so a scheme dot looks identical
        // whichever hook draws it.
        float baseY = y + itemHeight - markerOffset * 3;
        canvas.drawCircle(baseX, baseY, markerRadius, markerPaint);     // 标记
    }


    @Override
    public final void onDrawSelected(Canvas canvas, int x, int y) {
        int cx = x + itemWidth / 2;
        int cy = y + itemHeight / 2;
        canvas.drawCircle(cx, cy, circleRadius, selectedPaint);
    }

    @Override
    public final void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelect) {
        int cx = x + itemWidth / 2;
        int cy = y + itemHeight / 2;

        // Priority is selected, then today, then current month, then other month, so a selected
        // today uses the selected paint.
        Paint textPaintToUse = isSelect ? selectTextPaint :
                calendar.isCurrentDay() ? currentDayTextPaint :
                        calendar.isCurrentMonth() ? currentMonthTextPaint :
                                otherMonthTextPaint;

        // 当前日期背景
        if (calendar.isCurrentDay() && !isSelect) {
            // Skipped when the day is selected, which keeps the today fill from being drawn under
            // the selected styling.
            canvas.drawCircle(cx, cy, circleRadius, todayPaint);
        }

        // 标记
        if (hasScheme) {
            float baseX = x + itemWidth / 2;
            float baseY = y + itemHeight - markerOffset * 3;
            canvas.drawCircle(baseX, baseY, markerRadius, markerPaint);
        }


        // 绘制日期
        if (isSelect) {
            // The inherited textBaseLine is added to the cell top y to place the text vertically.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, y + textBaseLine, selectTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, y + textBaseLine, textPaintToUse);
        }
    }
}
