/*
 * Indicator drawable whose start and end colors both come from one color resource, resolved
 * through the owning fragment's context each time a color is requested.
 */
package com.welsalia.kcb.module.classinfo.add.colorandicon;

import android.content.Context;

import com.welsalia.base.widget.itab.IndicatorDrawable;

public final class ClassInfoColorAndIconIndicator extends IndicatorDrawable {
    public final ClassInfoColorAndIconFragment fragment;

    public ClassInfoColorAndIconIndicator(ClassInfoColorAndIconFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final int startColor() {
        // requireContext throws IllegalStateException when the fragment is not attached, so colors
        // can only be read while it is.
        Context context = this.fragment.requireContext();
        return context.getColor(2131099741);
    }

    @Override
    public final int endColor() {
        Context context = this.fragment.requireContext();
        // Reads the same resource as startColor, so the two methods return equal values.
        return context.getColor(2131099741);
    }
}
