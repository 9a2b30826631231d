/*
 * Concrete binding for the class-time row: it keeps a bit mask of what changed and pushes the
 * ClassInfoEntity values and the click listener into seven views. Setters and observable-field
 * callbacks only set bits and request a rebind. executeBindings later takes and clears the mask
 * under the lock and updates just the views whose masks match. Teacher and place are
 * ObservableFields watched through registration slots 0 and 1, re-pointed on each pass, so edits
 * to them refresh only their own text views. The week-day, class and week lists are read on view
 * model changes only and are not observed.
 */
package com.welsalia.kcb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welsalia.kcb.BR;

import bindingadapter.ViewBindingAdapters;

import app.schedule.ClassScheduleBindings;

public class LayoutClassInfoTimeBindingImpl extends LayoutClassInfoTimeBinding {

    /**
     * Both stay null: the layout has no included layouts and no id-only views to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public LayoutClassInfoTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's tagged views into eight slots; index 7 becomes delete
        // and indexes 0 to 6 become the private views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutClassInfoTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching the teacher (slot 0) and place (slot 1)
        // registrations in executeBindings.
        super(bindingComponent, root, 2
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[7]
            );
        // Clearing each tag removes the marker that located the view during mapping.
        this.delete.setTag(null);
        this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every view is filled from whatever variables have been
        // set by the time it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 alone intersects every mask tested in
                // executeBindings (0x19, 0x1a, 0x18, 0x14), so the next pass rewrites every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 and 34 are the ids the two setters below pass to notifyPropertyChanged; any other id
        // returns false, telling the caller the variable does not belong to this layout.
        if (27 == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else  if (34 == variableId) {
            setViewModel((com.welsalia.kcb.data.db.entity.ClassInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            // 0x4 is tested only by the 0x14 mask, so a new listener rebinds just the two click
            // targets.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.welsalia.kcb.data.db.entity.ClassInfoEntity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every view-model mask (0x19, 0x1a, 0x18), so a new entity rereads teacher,
            // place and all three lists.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the teacher field and slot 1 the place field registered on the last pass;
        // unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTeacher((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPlace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTeacher(androidx.databinding.ObservableField<java.lang.String> ViewModelTeacher, int fieldId) {
        // Only the whole-field change id sets the bit; returning true tells the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlace(androidx.databinding.ObservableField<java.lang.String> ViewModelPlace, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onItemClickListener = mOnItemClickListener;
        java.util.List<java.lang.Integer> viewModelClassList = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTeacher = null;
        java.util.List<java.lang.Integer> viewModelWeekDayList = null;
        com.welsalia.kcb.data.db.entity.ClassInfoEntity viewModel = mViewModel;
        java.util.List<java.lang.Integer> viewModelWeekList = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPlace = null;
        java.lang.String viewModelTeacherGet = null;
        java.lang.String viewModelPlaceGet = null;

        // 0x19 covers teacher, view model or full rebind. For example, if only
        // onChangeViewModelTeacher ran, the mask is 0x1: this block and the mboundView6 write run,
        // while the 0x1a, 0x18 and 0x14 blocks are skipped.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.teacher
                    viewModelTeacher = viewModel.getTeacher();
                }
                // Runs even when the view model or its field is null, so slot 0 stops watching a
                // field left over from a previous entity.
                updateRegistration(0, viewModelTeacher);


                // A null field leaves the text null, and that null is still written to mboundView6
                // below.
                if (viewModelTeacher != null) {
                    // read viewModel.teacher.get()
                    viewModelTeacherGet = viewModelTeacher.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.place
                    viewModelPlace = viewModel.getPlace();
                }
                updateRegistration(1, viewModelPlace);


                if (viewModelPlace != null) {
                    // read viewModel.place.get()
                    viewModelPlaceGet = viewModelPlace.get();
                }
        }
        // Lists are read only on a new view model or a full rebind; changing the contents of the
        // same list objects triggers no refresh.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.classList
                    viewModelClassList = viewModel.getClassList();
                    // read viewModel.weekDayList
                    viewModelWeekDayList = viewModel.getWeekDayList();
                    // read viewModel.weekList
                    viewModelWeekList = viewModel.getWeekList();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The delete button and the row layout share one listener, which must tell them apart
            // by the View it receives.
            ViewBindingAdapters.setOnClick(this.delete, onItemClickListener);
            ViewBindingAdapters.setOnClick(this.mboundView1, onItemClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Project adapters format the raw lists; each list is null when no view model is set.
            ClassScheduleBindings.setWeekDayListText(this.mboundView2, viewModelWeekDayList);
            ClassScheduleBindings.setClassListText(this.mboundView3, viewModelClassList);
            ClassScheduleBindings.setWeekListText(this.mboundView4, viewModelWeekList);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPlaceGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTeacherGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.teacher
        flag 1 (0x2L): viewModel.place
        flag 2 (0x4L): onItemClickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
