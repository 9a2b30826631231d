// Stand-in for com.haibin:calendarview (an AAR not on Maven Central): WeekBar, the row of week-day
// names above the month grid. Subclasses fill it with their own children; the plain bar makes
// seven labels itself.
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeekBar extends LinearLayout {

    private static final String NAMES = "日一二三四五六";

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /**
     * Called when the first day of the week is set: 1 = Sunday, 2 = Monday, 7 = Saturday. CalendarView only
     * starts weeks on Sunday, so the plain bar's labels start there.
     */
    protected void onWeekStartChange(int weekStart) {
        if (getChildCount() == 0) {
            for (int i = 0; i < 7; i++) {
                TextView label = new TextView(getContext());
                label.setGravity(Gravity.CENTER);
                addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        for (int i = 0; i < getChildCount() && i < 7; i++) {
            ((TextView) getChildAt(i)).setText(String.valueOf(NAMES.charAt(i)));
        }
    }

    /** Called when a day is selected, with the first day of the week as in {@link #onWeekStartChange}. */
    protected void onDateSelected(Calendar calendar, int weekStart) {
    }
}
