// Stand-in for com.qmuiteam.qmui:qmui (an AAR not on Maven Central): QMUIRoundButton, a button
// whose background is a QMUIRoundButtonDrawable (a colour from android:background is carried over).
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class QMUIRoundButton extends Button {

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This stub reads no qmui_ attributes (colour, border, radius), unlike the library: only a
        // plain-colour android:background is kept, otherwise the button is transparent.
        Drawable given = getBackground();
        int color = given instanceof ColorDrawable ? ((ColorDrawable) given).getColor() : Color.TRANSPARENT;
        QMUIRoundButtonDrawable background = new QMUIRoundButtonDrawable();
        background.setBgData(ColorStateList.valueOf(color));
        setBackground(background);
    }

    public void setBgData(ColorStateList colors) {
        if (!(getBackground() instanceof QMUIRoundButtonDrawable)) {
            setBackground(new QMUIRoundButtonDrawable());
        }
        ((QMUIRoundButtonDrawable) getBackground()).setBgData(colors);
    }
}
