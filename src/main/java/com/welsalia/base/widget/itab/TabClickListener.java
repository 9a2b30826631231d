/*
 * Handles a click on a tab item view. It reads the view's tag as an Integer tab index, and if the
 * owning segment's adapter returns a non-null item for that index, it moves the segment's
 * ViewPager there with a smooth scroll.
 */
package com.welsalia.base.widget.itab;

import android.view.View;

public final class TabClickListener implements android.view.View.OnClickListener {
    public final IQMUITabSegment.TabItemView holder;

    @Override
    public final void onClick(View view) {
        IQMUITabSegment.TabItemView itemView = this.holder;
        IQMUITabSegment segment = itemView.outer;
        Object tag = itemView.getTag();

        // the tab's tag holds its index
        int index = ((Integer) tag).intValue();
        if (IQMUITabSegment.getTabAdapter(segment).getItem(index) != null) {
            segment.viewPager.setCurrentItem(index, true);
        }

    }

    public TabClickListener(IQMUITabSegment.TabItemView itemView) {
        this.holder = itemView;
    }
}
