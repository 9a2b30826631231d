// Stand-in for com.github.gzuliyujiang:WheelPicker (an AAR not on Maven Central): DateWheelLayout,
// year / month / day wheels limited to a range; the months and days on offer follow the year and
// month turned to. Until setRange is called the range is today to 30 years on.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateWheelLayout extends LinearLayout {

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private DateEntity start;
    private DateEntity end;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        yearWheel = addWheel(this, "年");
        monthWheel = addWheel(this, "月");
        dayWheel = addWheel(this, "日");
        setRange(null, null, null);
    }

    /** Adds a wheel and its label after it to the layout (also used by TimeWheelLayout). */
    static WheelView addWheel(LinearLayout layout, String label) {
        Context context = layout.getContext();
        WheelView wheel = new WheelView(context);
        layout.addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView text = new TextView(context);
        text.setText(label);
        layout.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return wheel;
    }

    /**
     * Limits the wheels to start..end and turns them to the default day (kept inside the range).
     * A null start is today, a null end 30 years after the start, a null default the start.
     */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        start = startValue != null ? startValue : DateEntity.target(new Date());
        if (endValue != null) {
            end = endValue;
        } else {
            Calendar later = Calendar.getInstance();
            later.clear();
            later.set(start.getYear() + 30, start.getMonth() - 1, start.getDay());
            end = DateEntity.target(later.getTime());
        }
        DateEntity selected = defaultValue != null ? defaultValue : start;
        int year = Math.max(start.getYear(), Math.min(end.getYear(), selected.getYear()));
        yearWheel.setOnWheelChangedListener(null);
        yearWheel.setData(numbers(start.getYear(), end.getYear()));
        yearWheel.setCurrentPosition(year - start.getYear());
        yearWheel.setOnWheelChangedListener((view, position) -> fillMonths(getSelectedMonth(), getSelectedDay()));
        fillMonths(selected.getMonth(), selected.getDay());
    }

    private void fillMonths(int wantedMonth, int wantedDay) {
        int year = getSelectedYear();
        int first = year == start.getYear() ? start.getMonth() : 1;
        int last = year == end.getYear() ? end.getMonth() : 12;
        monthWheel.setOnWheelChangedListener(null);
        monthWheel.setData(numbers(first, last));
        monthWheel.setCurrentPosition(Math.max(first, Math.min(last, wantedMonth)) - first);
        monthWheel.setOnWheelChangedListener((view, position) -> fillDays(getSelectedDay()));
        fillDays(wantedDay);
    }

    private void fillDays(int wantedDay) {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        boolean startMonth = year == start.getYear() && month == start.getMonth();
        boolean endMonth = year == end.getYear() && month == end.getMonth();
        int first = startMonth ? start.getDay() : 1;
        int last = endMonth ? end.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setData(numbers(first, last));
        dayWheel.setCurrentPosition(Math.max(first, Math.min(last, wantedDay)) - first);
    }

    /** from, from + 1, ..., to (also used by TimeWheelLayout). */
    static List<Integer> numbers(int from, int to) {
        List<Integer> numbers = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            numbers.add(i);
        }
        return numbers;
    }

    public int getSelectedYear() {
        return yearWheel.<Integer>getCurrentItem();
    }

    public int getSelectedMonth() {
        return monthWheel.<Integer>getCurrentItem();
    }

    public int getSelectedDay() {
        return dayWheel.<Integer>getCurrentItem();
    }
}
