// Stand-in for com.haibin:calendarview (an AAR not on Maven Central): CalendarView, a week bar
// over a month grid; a day is selected by a tap or in code, the month moves on and back, and days
// with a scheme are marked. The layout may name the classes of its parts, by attribute name:
// month_view="a MonthView subclass" and week_bar_view="a WeekBar subclass" (each with a
// (Context) constructor); otherwise the plain MonthView and WeekBar are used.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Collections;
import java.util.Map;

public class CalendarView extends LinearLayout {

    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;
    /** Weeks start on Sunday. */
    private static final int WEEK_START = 1;

    public interface OnCalendarSelectListener {
        /** A day outside the years the calendar covers was asked for. */
        void onCalendarOutOfRange();

        /** A day was selected; isClick tells a tap from a selection made in code. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final WeekBar weekBar;
    private final MonthView monthView;
    private Calendar selectedCalendar = Calendar.today();
    private OnCalendarSelectListener calendarSelectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        weekBar = create(context, attributeValue(attrs, "week_bar_view"), WeekBar.class);
        monthView = create(context, attributeValue(attrs, "month_view"), MonthView.class);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekBar.onWeekStartChange(WEEK_START);
        monthView.setUp(this, selectedCalendar.getYear(), selectedCalendar.getMonth());
        monthView.setSelected(selectedCalendar);
        weekBar.onDateSelected(selectedCalendar, WEEK_START);
    }

    private static String attributeValue(AttributeSet attrs, String name) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (name.equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeValue(i);
                }
            }
        }
        return null;
    }

    private static <T> T create(Context context, String className, Class<T> plain) {
        try {
            Class<?> type = className == null ? plain : Class.forName(className);
            return plain.cast(type.getConstructor(Context.class).newInstance(context));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + className, e);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
        if (listener != null) {
            listener.onCalendarSelect(selectedCalendar, false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Marks the days given; the keys are the days' toString(). */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        monthView.setSchemes(schemes == null ? Collections.<String, Calendar>emptyMap() : schemes);
    }

    public Calendar getSelectedCalendar() {
        return selectedCalendar;
    }

    /** Selects the given day (month 1-12) and shows its month. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.of(year, month, day, true);
        if (calendar.getYear() < MIN_YEAR || calendar.getYear() > MAX_YEAR) {
            if (calendarSelectListener != null) {
                calendarSelectListener.onCalendarOutOfRange();
            }
            return;
        }
        showMonth(calendar.getYear(), calendar.getMonth());
        select(calendar, false);
    }

    /** Shows the next month and selects its first day (today, in this month). */
    public void scrollToNext() {
        moveMonth(1);
    }

    /** Shows the previous month and selects its first day (today, in this month). */
    public void scrollToPre() {
        moveMonth(-1);
    }

    private void moveMonth(int step) {
        int index = monthView.getYear() * 12 + monthView.getMonth() - 1 + step;
        int year = index / 12;
        int month = index % 12 + 1;
        if (year < MIN_YEAR || year > MAX_YEAR) {
            return;
        }
        Calendar today = Calendar.today();
        boolean thisMonth = today.getYear() == year && today.getMonth() == month;
        showMonth(year, month);
        select(thisMonth ? today : Calendar.of(year, month, 1, true), false);
    }

    void onDayClicked(Calendar day) {
        Calendar calendar = Calendar.of(day.getYear(), day.getMonth(), day.getDay(), true);
        showMonth(calendar.getYear(), calendar.getMonth());
        select(calendar, true);
    }

    private void showMonth(int year, int month) {
        if (year == monthView.getYear() && month == monthView.getMonth()) {
            return;
        }
        monthView.setUp(this, year, month);
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        selectedCalendar = calendar;
        monthView.setSelected(calendar);
        weekBar.onDateSelected(calendar, WEEK_START);
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }
}
