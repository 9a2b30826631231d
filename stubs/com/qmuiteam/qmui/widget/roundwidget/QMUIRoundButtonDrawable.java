// Stand-in for com.qmuiteam.qmui:qmui (an AAR not on Maven Central): QMUIRoundButtonDrawable,
// the rounded background of QMUIRoundButton.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

public class QMUIRoundButtonDrawable extends GradientDrawable {

    private boolean radiusAdjustBounds = true;

    /** Fills the shape with the given colours (by view state). */
    public void setBgData(ColorStateList colors) {
        setColor(colors);
    }

    /** When true the corner radius follows the bounds: half of the shorter side, a pill shape. */
    public void setIsRadiusAdjustBounds(boolean isRadiusAdjustBounds) {
        radiusAdjustBounds = isRadiusAdjustBounds;
        applyRadius(getBounds());
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        applyRadius(bounds);
    }

    private void applyRadius(Rect bounds) {
        if (radiusAdjustBounds) {
            setCornerRadius(Math.min(bounds.width(), bounds.height()) / 2f);
        }
    }
}
