/*
 * Binds one weekday cell of a class schedule: a LinearLayout root holding two TextViews, driven by
 * three variables, day, classSchedule and week. Each setter stores its value, sets its own dirty
 * bit and schedules a rebind. executeBindings later takes and clears those bits under the lock and
 * refreshes a view only when one of its inputs is flagged. The first TextView shows a weekday name
 * looked up in ClassScheduleBindings.weekDayNames by day. The second is handed to
 * HomeViewModel.bindClassScheduleDay together with the schedule entity, the unboxed week and the
 * boxed day.
 */
package com.welsalia.kcb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.schedule.ClassScheduleBindings;

import com.welsalia.kcb.module.main.home.HomeViewModel;

public class ItemClassScheduleWeekDayBindingImpl extends ItemClassScheduleWeekDayBinding  {

    /**
     * With no included layouts and no id table, mapBindings locates the three views by their
     * binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemClassScheduleWeekDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated hierarchy into a three-slot array (root, then the two TextViews by
        // binding index) and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the views out of the mapped array and clears the binding tags left on them. It then
     * marks the root as bound and invalidates everything, so the first executeBindings fills both
     * TextViews.
     */
    private ItemClassScheduleWeekDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange below has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 0x8 is set, but it lies inside both masks used by executeBindings (0x9 and 0xf), so
     * every view refreshes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Pending work is reported while any dirty bit remains; executeBindings resets the bits to
     * zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 4, 2 and 35 go to their setters, and any other id returns false so the
        // caller knows this layout lacks that variable. A value of the wrong type makes the cast
        // throw ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setDay((Integer) variable);
        }
        else if (2 == variableId) {
            setClassSchedule((com.welsalia.kcb.data.db.entity.ClassScheduleEntity) variable);
        }
        else if (35 == variableId) {
            setWeek((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDay(@Nullable Integer Day) {
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setClassSchedule(@Nullable com.welsalia.kcb.data.db.entity.ClassScheduleEntity ClassSchedule) {
        this.mClassSchedule = ClassSchedule;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setWeek(@Nullable Integer Week) {
        this.mWeek = Week;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared in one locked step, so a setter call made during this
        // pass sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer day = mDay;
        com.welsalia.kcb.data.db.entity.ClassScheduleEntity classSchedule = mClassSchedule;
        java.lang.String dayClassScheduleAndroidProAppScheduleClassScheduleBindingsWeekDayNamesInt0 = null;
        java.lang.Integer week = mWeek;
        int androidxDatabindingViewDataBindingSafeUnboxWeek = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // The name is read only when day or invalidate-all is flagged and day is non-null; for
            // example, day 3 reads weekDayNames[2]. Day must lie between 1 and the array length,
            // since any other value makes the index throw. A null day leaves the string null,
            // which clears the TextView.
            if ((dirtyFlags & 0x9L) != 0 && day != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(day)
                    int androidxDatabindingViewDataBindingSafeUnboxDay = androidx.databinding.ViewDataBinding.safeUnbox(day);
                    // day starts at 1
                    dayClassScheduleAndroidProAppScheduleClassScheduleBindingsWeekDayNamesInt0 = ClassScheduleBindings.weekDayNames[androidxDatabindingViewDataBindingSafeUnboxDay - 1];
            }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(week)
                    androidxDatabindingViewDataBindingSafeUnboxWeek = androidx.databinding.ViewDataBinding.safeUnbox(week);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dayClassScheduleAndroidProAppScheduleClassScheduleBindingsWeekDayNamesInt0);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs on any dirty bit. Week is unboxed by safeUnbox, so a null week arrives as 0,
            // while day is passed still boxed and may be null.
            HomeViewModel.bindClassScheduleDay(this.mboundView2, classSchedule, androidxDatabindingViewDataBindingSafeUnboxWeek, day);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): day
        flag 1 (0x2L): classSchedule
        flag 2 (0x4L): week
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
