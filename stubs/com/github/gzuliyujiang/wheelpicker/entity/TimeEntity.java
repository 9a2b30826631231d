// Stand-in for com.github.gzuliyujiang:WheelPicker (an AAR not on Maven Central): TimeEntity, a
// time of day given to TimeWheelLayout.setRange (the wheels show hours and minutes).
package com.github.gzuliyujiang.wheelpicker.entity;

public class TimeEntity {

    private final int hour;
    private final int minute;

    private TimeEntity(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
    }

    public static TimeEntity target(int hour, int minute, int second) {
        return new TimeEntity(hour, minute, second);
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
