// Stand-in for com.github.gzuliyujiang:WheelPicker (an AAR not on Maven Central): TimeWheelLayout,
// hour / minute wheels limited to a range; the minutes on offer follow the hour turned to.
// Until setRange is called the range is the whole day.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class TimeWheelLayout extends LinearLayout {

    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    private TimeEntity start;
    private TimeEntity end;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        hourWheel = DateWheelLayout.addWheel(this, "时");
        minuteWheel = DateWheelLayout.addWheel(this, "分");
        setRange(TimeEntity.target(0, 0, 0), TimeEntity.target(23, 59, 0), TimeEntity.target(0, 0, 0));
    }

    /** Limits the wheels to start..end and turns them to the default time (kept inside the range). */
    public void setRange(TimeEntity startValue, TimeEntity endValue, TimeEntity defaultValue) {
        start = startValue;
        end = endValue;
        int hour = Math.max(start.getHour(), Math.min(end.getHour(), defaultValue.getHour()));
        hourWheel.setOnWheelChangedListener(null);
        hourWheel.setData(DateWheelLayout.numbers(start.getHour(), end.getHour()));
        hourWheel.setCurrentPosition(hour - start.getHour());
        hourWheel.setOnWheelChangedListener((view, position) -> fillMinutes(getSelectedMinute()));
        fillMinutes(defaultValue.getMinute());
    }

    private void fillMinutes(int wantedMinute) {
        int hour = getSelectedHour();
        int first = hour == start.getHour() ? start.getMinute() : 0;
        int last = hour == end.getHour() ? end.getMinute() : 59;
        minuteWheel.setData(DateWheelLayout.numbers(first, last));
        minuteWheel.setCurrentPosition(Math.max(first, Math.min(last, wantedMinute)) - first);
    }

    public int getSelectedHour() {
        return hourWheel.<Integer>getCurrentItem();
    }

    public int getSelectedMinute() {
        return minuteWheel.<Integer>getCurrentItem();
    }
}
