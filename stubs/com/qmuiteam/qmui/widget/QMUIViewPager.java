// Stand-in for com.qmuiteam.qmui:qmui (an AAR not on Maven Central): QMUIViewPager, used as a
// plain androidx ViewPager (adapter and offscreen page limit come from ViewPager).
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

public class QMUIViewPager extends ViewPager {

    public QMUIViewPager(Context context) {
        super(context);
    }

    public QMUIViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
