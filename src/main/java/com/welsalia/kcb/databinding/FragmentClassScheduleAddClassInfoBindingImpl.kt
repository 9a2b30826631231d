/*
 * Binds the class-info screen of the schedule editor to a ClassScheduleAddViewModel and a
 * ClassScheduleAddClassInfoFragment. The screen shows per-period class counts, the class length
 * and the break length, and lists every class with its time range. Observable changes reach
 * onFieldChange, which sets a bit in dirtyFlags, and setPage, setViewModel and invalidateAll set
 * their own bits and request a rebind. executeBindings later takes and clears all bits under the
 * lock and redraws only the views whose masks match. Count buttons use listeners that call into
 * the view model, while the two minute rows use listeners that open input dialogs through the
 * fragment. The class rows are rebuilt only when the schedule LiveData or the view model's
 * changeCount changes, so the reduce listeners bump changeCount after each decrement to redraw
 * them.
 */
package com.welsalia.kcb.databinding

import bindingadapter.ViewBindingAdapters
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.welsalia.kcb.R
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import com.welsalia.kcb.module.classschedule.add.ClassScheduleAddViewModel
import com.welsalia.kcb.module.classschedule.add.AddAfternoonClassCallback
import com.welsalia.kcb.module.classschedule.add.AddEarlyMorningClassCallback
import com.welsalia.kcb.module.classschedule.add.AddEveningClassCallback
import com.welsalia.kcb.module.classschedule.add.AddMorningClassCallback
import com.welsalia.kcb.module.classschedule.add.classinfo.ClassScheduleAddClassInfoFragment
import com.welsalia.kcb.module.classschedule.add.classinfo.InputDialogBinder
import com.welsalia.kcb.module.classschedule.add.classinfo.ClassMinuteListener
import com.welsalia.kcb.module.classschedule.add.classinfo.ClassGapMinuteListener
import com.rainy.dialog.DialogHelper
import app.schedule.ClassScheduleBindings
import toast.ToastHelper

open class FragmentClassScheduleAddClassInfoBindingImpl : FragmentClassScheduleAddClassInfoBinding {
    /**
     * Copies dirtyFlags and clears it under the lock, so a change reported while this pass runs
     * sets fresh bits for another pass and is not lost. Every later block tests this snapshot
     * against a mask. Every mask includes 1024, so the first bind after construction runs every
     * block.
     */
    public override fun executeBindings() {
        var j: Long
        synchronized(this) {
            j = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Read once into locals so the whole pass works with the same page and view model.
        val classScheduleAddClassInfoFragment = this.mPage
        val classScheduleAddViewModel = this.mViewModel
        var classGapMinuteListener: OnClickListenerImpl2? = null
        var classMinuteListener: OnClickListenerImpl6? = null
        // Mask 1280 is the page bit (256) plus full invalidation (1024). With a null page both
        // locals stay null, and the two minute rows are bound with null further down.
        if (j and 1280L != 0L && classScheduleAddClassInfoFragment != null) {
            var gapListener = this.classGapMinuteClickListener
            if (gapListener == null) {
                gapListener = OnClickListenerImpl2()
                this.classGapMinuteClickListener = gapListener
            }
            // setValue returns the listener itself for a non-null target, so one instance is
            // reused across passes and only its target is swapped.
            classGapMinuteListener = gapListener.setValue(classScheduleAddClassInfoFragment)
            var minuteListener = this.classMinuteClickListener
            if (minuteListener == null) {
                minuteListener = OnClickListenerImpl6()
                this.classMinuteClickListener = minuteListener
            }
            classMinuteListener = minuteListener.setValue(classScheduleAddClassInfoFragment)
        }
        var classScheduleEntity: ClassScheduleEntity? = null
        var classGapMinuteString: String? = null
        var eveningCountString: String? = null
        var classMinuteString: String? = null
        var earlyMorningCountString: String? = null
        var morningCountString: String? = null
        var afternoonCountString: String? = null
        var reduceEveningListener: OnClickListenerImpl? = null
        var addEarlyMorningListener: OnClickListenerImpl1? = null
        var addAfternoonListener: OnClickListenerImpl3? = null
        var addMorningListener: OnClickListenerImpl4? = null
        var reduceEarlyMorningListener: OnClickListenerImpl5? = null
        var reduceAfternoonListener: OnClickListenerImpl7? = null
        var reduceMorningListener: OnClickListenerImpl8? = null
        var addEveningListener: OnClickListenerImpl9? = null
        // Mask 1791 is every bit except the page bit, because everything inside depends on the
        // view model or its schedule. Registering slot 0 routes later changes of classSchedule to
        // onFieldChange(0, ...). The entity read here feeds both the texts and the row rebuild.
        if (j and 1791L != 0L) {
            val liveData = classScheduleAddViewModel?.classSchedule
            updateLiveDataRegistration(0, liveData)
            classScheduleEntity = liveData?.value
            // Each text block re-reads its ObservableInt when its own bit, the schedule bit (1) or
            // a view-model bit is set; 1539 is 1024 + 512 + 2 + 1. Re-registering slot 1 moves the
            // observer onto the field of the current entity. A null entity or field shows as 0,
            // giving "0分钟".
            if (j and 1539L != 0L) {
                val classGapMinute = classScheduleEntity?.classGapMinute
                updateRegistration(1, classGapMinute)
                classGapMinuteString = (classGapMinute?.get() ?: 0).toString() + "分钟"
            }
            // 1541 is 1536 + 4 + 1. Count texts are the bare number with no unit, e.g. "3".
            if (j and 1541L != 0L) {
                val eveningClassCount = classScheduleEntity?.eveningClassCount
                updateRegistration(2, eveningClassCount)
                eveningCountString = "" + (eveningClassCount?.get() ?: 0)
            }
            // 1545 is 1536 + 8 + 1. Slot 3 follows classMinute the same way slot 1 follows the
            // break length.
            if (j and 1545L != 0L) {
                val classMinute = classScheduleEntity?.classMinute
                updateRegistration(3, classMinute)
                classMinuteString = (classMinute?.get() ?: 0).toString() + "分钟"
            }
            // 1569 is 1536 + 32 + 1. The slot is 5 because slot 4 belongs to changeCount.
            if (j and 1569L != 0L) {
                val earlyMorningClassCount = classScheduleEntity?.earlyMorningClassCount
                updateRegistration(5, earlyMorningClassCount)
                earlyMorningCountString = "" + (earlyMorningClassCount?.get() ?: 0)
            }
            // 1601 is 1536 + 64 + 1, for the morning count in slot 6.
            if (j and 1601L != 0L) {
                val morningClassCount = classScheduleEntity?.morningClassCount
                updateRegistration(6, morningClassCount)
                morningCountString = "" + (morningClassCount?.get() ?: 0)
            }
            // 1665 is 1536 + 128 + 1, for the afternoon count in slot 7.
            if (j and 1665L != 0L) {
                val afternoonClassCount = classScheduleEntity?.afternoonClassCount
                updateRegistration(7, afternoonClassCount)
                afternoonCountString = "" + (afternoonClassCount?.get() ?: 0)
            }
            // Click listeners are cached and rebound to the current view model
            if (j and 1536L != 0L && classScheduleAddViewModel != null) {
                // Mask 1536 covers only a view-model change or full invalidation. Count changes
                // never need these listeners rebuilt, because every listener reads the counts at
                // click time.
                var reduceEvening = this.reduceEveningClassClickListener
                if (reduceEvening == null) {
                    reduceEvening = OnClickListenerImpl()
                    this.reduceEveningClassClickListener = reduceEvening
                }
                reduceEveningListener = reduceEvening.setValue(classScheduleAddViewModel)
                var addEarlyMorning = this.addEarlyMorningClassClickListener
                if (addEarlyMorning == null) {
                    addEarlyMorning = OnClickListenerImpl1()
                    this.addEarlyMorningClassClickListener = addEarlyMorning
                }
                addEarlyMorningListener = addEarlyMorning.setValue(classScheduleAddViewModel)
                var addAfternoon = this.addAfternoonClassClickListener
                if (addAfternoon == null) {
                    addAfternoon = OnClickListenerImpl3()
                    this.addAfternoonClassClickListener = addAfternoon
                }
                addAfternoonListener = addAfternoon.setValue(classScheduleAddViewModel)
                var addMorning = this.addMorningClassClickListener
                if (addMorning == null) {
                    addMorning = OnClickListenerImpl4()
                    this.addMorningClassClickListener = addMorning
                }
                addMorningListener = addMorning.setValue(classScheduleAddViewModel)
                var reduceEarlyMorning = this.reduceEarlyMorningClassClickListener
                if (reduceEarlyMorning == null) {
                    reduceEarlyMorning = OnClickListenerImpl5()
                    this.reduceEarlyMorningClassClickListener = reduceEarlyMorning
                }
                reduceEarlyMorningListener = reduceEarlyMorning.setValue(classScheduleAddViewModel)
                var reduceAfternoon = this.reduceAfternoonClassClickListener
                if (reduceAfternoon == null) {
                    reduceAfternoon = OnClickListenerImpl7()
                    this.reduceAfternoonClassClickListener = reduceAfternoon
                }
                reduceAfternoonListener = reduceAfternoon.setValue(classScheduleAddViewModel)
                var reduceMorning = this.reduceMorningClassClickListener
                if (reduceMorning == null) {
                    reduceMorning = OnClickListenerImpl8()
                    this.reduceMorningClassClickListener = reduceMorning
                }
                reduceMorningListener = reduceMorning.setValue(classScheduleAddViewModel)
                var addEvening = this.addEveningClassClickListener
                if (addEvening == null) {
                    addEvening = OnClickListenerImpl9()
                    this.addEveningClassClickListener = addEvening
                }
                addEveningListener = addEvening.setValue(classScheduleAddViewModel)
            }
            // 1553 is 1536 + 16 + 1. Registering slot 4 makes every changeCount update set bit 16
            // and so trigger the row rebuild below. The rows are built from the entity, not from
            // this value.
            if (j and 1553L != 0L) {
                val mutableLiveData = classScheduleAddViewModel?.changeCount
                updateLiveDataRegistration(4, mutableLiveData)
                ViewDataBinding.safeUnbox(mutableLiveData?.value)
            }
        }
        // Rebuild the per-period class lists with their start and end times
        if (j and 1553L != 0L && classScheduleEntity != null) {
            // This block runs when the schedule is replaced, changeCount updates, the view model
            // is set or everything is invalidated, but not for the per-field bits. A change to
            // classMinute or classGapMinute alone therefore updates its text but leaves the row
            // times as they are until one of those bits is set.
            val entity = classScheduleEntity!!
            // Each layout is emptied before rows are added, so a rebuild never duplicates rows,
            // and a count of 0 leaves the layout empty.
            this.afternoonClassLayout.removeAllViews()
            // Afternoon classes are numbered after the morning ones. With 4 morning classes, the
            // first afternoon row reads "第5节课".
            val morningCount = entity.morningClassCount.get()
            for (index in 0 until entity.afternoonClassCount.get()) {
                // Each row is inflated with no parent and attachToParent false, then attached by
                // addView below.
                val inflate = DataBindingUtil.inflate<ItemClassScheduleAddClassInfoBinding>(LayoutInflater.from(this.afternoonClassLayout.context), R.layout.item_class_schedule_add_class_info, null as ViewGroup?, false)
                inflate.setName("第" + (morningCount + index + 1) + "节课")
                // Row i starts at periodStart + i * (classGapMinute + classMinute) and ends
                // classMinute later. For example, start 480, class 45 and gap 10 give 480 to 525
                // for i = 0 and 535 to 580 for i = 1. Both ends pass through
                // ClassScheduleBindings.formatMinutes.
                inflate.setTime(ClassScheduleBindings.formatMinutes(entity.afternoonClassStartMinute.get() + ((entity.classGapMinute.get() + entity.classMinute.get()) * index)) + "-" + ClassScheduleBindings.formatMinutes(entity.afternoonClassStartMinute.get() + ((entity.classGapMinute.get() + entity.classMinute.get()) * index) + entity.classMinute.get()))
                this.afternoonClassLayout.addView(inflate.root)
            }
            this.earlyMorningClassLayout.removeAllViews()
            for (index in 0 until entity.earlyMorningClassCount.get()) {
                val inflate2 = DataBindingUtil.inflate<ItemClassScheduleAddClassInfoBinding>(LayoutInflater.from(this.earlyMorningClassLayout.context), R.layout.item_class_schedule_add_class_info, null as ViewGroup?, false)
                // Early-morning rows have their own numbering from 1 and don't shift the regular
                // class numbers.
                inflate2.setName("早读第" + (index + 1) + "节")
                inflate2.setTime(ClassScheduleBindings.formatMinutes(entity.earlyMorningClassStartMinute.get() + ((entity.classGapMinute.get() + entity.classMinute.get()) * index)) + "-" + ClassScheduleBindings.formatMinutes(entity.earlyMorningClassStartMinute.get() + ((entity.classGapMinute.get() + entity.classMinute.get()) * index) + entity.classMinute.get()))
                this.earlyMorningClassLayout.addView(inflate2.root)
            }
            this.morningClassLayout.removeAllViews()
            for (index in 0 until entity.morningClassCount.get()) {
                val inflate3 = DataBindingUtil.inflate<ItemClassScheduleAddClassInfoBinding>(LayoutInflater.from(this.morningClassLayout.context), R.layout.item_class_schedule_add_class_info, null as ViewGroup?, false)
                // Morning rows are numbered from 1, and the afternoon and evening numbering
                // continues from them.
                inflate3.setName("第" + (index + 1) + "节课")
                inflate3.setTime(ClassScheduleBindings.formatMinutes(entity.morningClassStartMinute.get() + ((entity.classGapMinute.get() + entity.classMinute.get()) * index)) + "-" + ClassScheduleBindings.formatMinutes(entity.morningClassStartMinute.get() + ((entity.classGapMinute.get() + entity.classMinute.get()) * index) + entity.classMinute.get()))
                this.morningClassLayout.addView(inflate3.root)
            }
            this.nightClassLayout.removeAllViews()
            // Evening numbering continues after both day periods. With 4 morning and 3 afternoon
            // classes, the first evening row reads "第8节课".
            val dayClassCount = entity.morningClassCount.get() + entity.afternoonClassCount.get()
            for (index in 0 until entity.eveningClassCount.get()) {
                val inflate4 = DataBindingUtil.inflate<ItemClassScheduleAddClassInfoBinding>(LayoutInflater.from(this.nightClassLayout.context), R.layout.item_class_schedule_add_class_info, null as ViewGroup?, false)
                inflate4.setName("第" + (dayClassCount + index + 1) + "节课")
                inflate4.setTime(ClassScheduleBindings.formatMinutes(entity.eveningClassStartMinute.get() + ((entity.classGapMinute.get() + entity.classMinute.get()) * index)) + "-" + ClassScheduleBindings.formatMinutes(entity.eveningClassStartMinute.get() + ((entity.classGapMinute.get() + entity.classMinute.get()) * index) + entity.classMinute.get()))
                this.nightClassLayout.addView(inflate4.root)
            }
        }
        if (j and 1280L != 0L) {
            // These are set only under 1280, so the two rows keep their listeners when only the
            // view model changes.
            ViewBindingAdapters.setOnClick(this.classMinuteRow, classMinuteListener)
            ViewBindingAdapters.setOnClick(this.classGapMinuteRow, classGapMinuteListener)
        }
        if (j and 1601L != 0L) {
            // Each text setter uses the same mask as the block that built its string, so a string
            // is only applied in a pass that computed it and never as its initial null.
            TextViewBindingAdapter.setText(this.morningCountText, morningCountString)
        }
        if (j and 1536L != 0L) {
            // All eight count buttons are bound together. With a null view model every local is
            // still null here, so all eight get null.
            ViewBindingAdapters.setOnClick(this.addMorningButton, addMorningListener)
            ViewBindingAdapters.setOnClick(this.reduceAfternoonButton, reduceAfternoonListener)
            ViewBindingAdapters.setOnClick(this.addAfternoonButton, addAfternoonListener)
            ViewBindingAdapters.setOnClick(this.reduceEveningButton, reduceEveningListener)
            ViewBindingAdapters.setOnClick(this.addEveningButton, addEveningListener)
            ViewBindingAdapters.setOnClick(this.reduceEarlyMorningButton, reduceEarlyMorningListener)
            ViewBindingAdapters.setOnClick(this.addEarlyMorningButton, addEarlyMorningListener)
            ViewBindingAdapters.setOnClick(this.reduceMorningButton, reduceMorningListener)
        }
        if (j and 1665L != 0L) {
            TextViewBindingAdapter.setText(this.afternoonCountText, afternoonCountString)
        }
        if (j and 1541L != 0L) {
            TextViewBindingAdapter.setText(this.eveningCountText, eveningCountString)
        }
        if (j and 1545L != 0L) {
            TextViewBindingAdapter.setText(this.classMinuteText, classMinuteString)
        }
        if (j and 1539L != 0L) {
            TextViewBindingAdapter.setText(this.classGapMinuteText, classGapMinuteString)
        }
        if (j and 1569L != 0L) {
            TextViewBindingAdapter.setText(this.earlyMorningCountText, earlyMorningCountString)
        }
    }

    /**
     * True while any bit is set, including bits set after the last executeBindings snapshot.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * This overwrites rather than ORs. 1024 alone is enough because every mask in executeBindings
     * includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1024L
        }
        requestRebind()
    }

    /**
     * Dispatches on the registration slot used in executeBindings: 0 schedule, 1 break length, 2
     * evening, 3 class length, 4 changeCount, 5 early morning, 6 morning, 7 afternoon. The casts
     * hold because each slot is only registered with that type. A true result marks the binding
     * for a rebind, and an unknown slot returns false.
     */
    public override fun onFieldChange(i: Int, obj: Any, i2: Int): Boolean {
        when (i) {
            0 -> return onClassScheduleChanged(obj as MutableLiveData<ClassScheduleEntity>, i2)
            1 -> return onClassGapMinuteChanged(obj as ObservableInt, i2)
            2 -> return onEveningClassCountChanged(obj as ObservableInt, i2)
            3 -> return onClassMinuteChanged(obj as ObservableInt, i2)
            4 -> return onClassInfoRefreshChanged(obj as MutableLiveData<Int>, i2)
            5 -> return onEarlyMorningClassCountChanged(obj as ObservableInt, i2)
            6 -> return onMorningClassCountChanged(obj as ObservableInt, i2)
            7 -> return onAfternoonClassCountChanged(obj as ObservableInt, i2)
            else -> return false
        }
    }

    /**
     * Only field id 0 counts as a change for these holders. Any other id returns false without
     * marking anything.
     */
    private fun onClassInfoRefreshChanged(data: MutableLiveData<Int>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 16L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 1, which every text and row mask includes, so replacing the schedule entity
     * refreshes everything except the click listeners.
     */
    private fun onClassScheduleChanged(data: MutableLiveData<ClassScheduleEntity>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * Bit 128 refreshes only the afternoon count text. The afternoon rows also need bit 1 or 16.
     */
    private fun onAfternoonClassCountChanged(observableInt: ObservableInt, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 128L
            }
            return true
        }
        return false
    }

    /**
     * Bit 2 refreshes only the break-length text, not the row times.
     */
    private fun onClassGapMinuteChanged(observableInt: ObservableInt, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 8 refreshes only the class-length text, not the row times.
     */
    private fun onClassMinuteChanged(observableInt: ObservableInt, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
            }
            return true
        }
        return false
    }

    /**
     * Bit 32 refreshes only the early-morning count text.
     */
    private fun onEarlyMorningClassCountChanged(observableInt: ObservableInt, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 32L
            }
            return true
        }
        return false
    }

    /**
     * Bit 4 refreshes only the evening count text.
     */
    private fun onEveningClassCountChanged(observableInt: ObservableInt, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            return true
        }
        return false
    }

    /**
     * Bit 64 refreshes only the morning count text. The morning rows and the numbering of later
     * rows wait for bit 1 or 16.
     */
    private fun onMorningClassCountChanged(observableInt: ObservableInt, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 64L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 256, so only the two minute-row listeners are rebound. notifyPropertyChanged(28)
     * uses the same id that setVariable maps to the page.
     */
    override fun setPage(classScheduleAddClassInfoFragment: ClassScheduleAddClassInfoFragment?) {
        this.mPage = classScheduleAddClassInfoFragment
        synchronized(this) {
            dirtyFlags = dirtyFlags or 256L
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    /**
     * Sets bit 512, which is in every view-model mask, so all texts, rows and count buttons are
     * recomputed and the observers are re-registered against the new view model.
     */
    override fun setViewModel(classScheduleAddViewModel: ClassScheduleAddViewModel?) {
        this.mViewModel = classScheduleAddViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 512L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    /**
     * Returns false for any id other than 28 or 34, telling the caller this binding has no such
     * variable. The casts need a value of the matching type or null.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (28 == i) {
            setPage(obj as ClassScheduleAddClassInfoFragment?)
        } else if (34 != i) {
            return false
        } else {
            setViewModel(obj as ClassScheduleAddViewModel?)
        }
        return true
    }

    /**
     * Finds all 21 views of the layout in one pass. No included layouts or id-only views are
     * passed, since both companion values are null.
     */
    constructor(dataBindingComponent: DataBindingComponent?, view: View) : this(
        dataBindingComponent,
        view,
        ViewDataBinding.mapBindings(dataBindingComponent, view, 21, sIncludes, sViewsWithIds)
    )

    /**
     * 8 is the number of observable slots, matching indices 0 to 7 in onFieldChange. Slots 16, 8,
     * 12 and 20 go to the superclass as its four LinearLayouts. Every other slot from 0 to 20 is
     * stored in a field here.
     */
    private constructor(
        dataBindingComponent: DataBindingComponent?, view: View, objArr: Array<Any?>
    ) : super(
        dataBindingComponent,
        view,
        8,
        objArr[16] as LinearLayout?,
        objArr[8] as LinearLayout?,
        objArr[12] as LinearLayout?,
        objArr[20] as LinearLayout?
    ) {
        // Each mapped view's tag, used while mapping, is reset to null.
        this.afternoonClassLayout.tag = null as Any?
        this.earlyMorningClassLayout.tag = null as Any?
        this.rootLayout = objArr[0] as FrameLayout
        this.rootLayout.tag = null as Any?
        this.classMinuteRow = objArr[1] as LinearLayout
        this.classMinuteRow.tag = null as Any?
        this.classMinuteText = objArr[2] as TextView
        this.classMinuteText.tag = null as Any?
        this.classGapMinuteRow = objArr[3] as LinearLayout
        this.classGapMinuteRow.tag = null as Any?
        this.classGapMinuteText = objArr[4] as TextView
        this.classGapMinuteText.tag = null as Any?
        this.reduceEarlyMorningButton = objArr[5] as ImageView
        this.reduceEarlyMorningButton.tag = null as Any?
        this.earlyMorningCountText = objArr[6] as TextView
        this.earlyMorningCountText.tag = null as Any?
        this.addEarlyMorningButton = objArr[7] as ImageView
        this.addEarlyMorningButton.tag = null as Any?
        this.reduceMorningButton = objArr[9] as ImageView
        this.reduceMorningButton.tag = null as Any?
        this.morningCountText = objArr[10] as TextView
        this.morningCountText.tag = null as Any?
        this.addMorningButton = objArr[11] as ImageView
        this.addMorningButton.tag = null as Any?
        this.reduceAfternoonButton = objArr[13] as ImageView
        this.reduceAfternoonButton.tag = null as Any?
        this.afternoonCountText = objArr[14] as TextView
        this.afternoonCountText.tag = null as Any?
        this.addAfternoonButton = objArr[15] as ImageView
        this.addAfternoonButton.tag = null as Any?
        this.reduceEveningButton = objArr[17] as ImageView
        this.reduceEveningButton.tag = null as Any?
        this.eveningCountText = objArr[18] as TextView
        this.eveningCountText.tag = null as Any?
        this.addEveningButton = objArr[19] as ImageView
        this.addEveningButton.tag = null as Any?
        this.morningClassLayout.tag = null as Any?
        this.nightClassLayout.tag = null as Any?
        setRootTag(view)
        // setRootTag links this binding to the root view, and invalidateAll schedules the first
        // full bind with bit 1024.
        invalidateAll()
    }

    /**
     * Listener caches, created on the first bind that needs them and reused after. Each holds the
     * page or the view model from its last setValue.
     */
    private var classGapMinuteClickListener: OnClickListenerImpl2? = null
    private var classMinuteClickListener: OnClickListenerImpl6? = null
    private var addAfternoonClassClickListener: OnClickListenerImpl3? = null
    private var addEarlyMorningClassClickListener: OnClickListenerImpl1? = null
    private var addEveningClassClickListener: OnClickListenerImpl9? = null
    private var addMorningClassClickListener: OnClickListenerImpl4? = null
    private var reduceAfternoonClassClickListener: OnClickListenerImpl7? = null
    private var reduceEarlyMorningClassClickListener: OnClickListenerImpl5? = null
    private var reduceEveningClassClickListener: OnClickListenerImpl? = null
    private var reduceMorningClassClickListener: OnClickListenerImpl8? = null
    /**
     * Bit map: 1 classSchedule, 2 classGapMinute, 4 eveningClassCount, 8 classMinute, 16
     * changeCount, 32 earlyMorningClassCount, 64 morningClassCount, 128 afternoonClassCount, 256
     * page, 512 view model, 1024 full invalidation. It starts at -1, but the constructor's
     * invalidateAll replaces it with 1024. Guarded by this object's lock.
     */
    private var dirtyFlags = -1L
    private val rootLayout: FrameLayout
    private val classMinuteRow: LinearLayout
    private val eveningCountText: TextView
    private val addMorningButton: ImageView
    private val reduceAfternoonButton: ImageView
    private val afternoonCountText: TextView
    private val addAfternoonButton: ImageView
    private val reduceEveningButton: ImageView
    private val morningCountText: TextView
    private val addEveningButton: ImageView
    private val classMinuteText: TextView
    private val classGapMinuteRow: LinearLayout
    private val classGapMinuteText: TextView
    private val reduceEarlyMorningButton: ImageView
    private val earlyMorningCountText: TextView
    private val addEarlyMorningButton: ImageView
    private val reduceMorningButton: ImageView

    /**
     * Adds an afternoon class, reading the count at click time. Count 0 asks mAction to pick an
     * afternoon start time with an AddAfternoonClassCallback. A count of 1 to 4 calls
     * ClassScheduleAddViewModel.addAfternoonClass directly. A count of 5 or more shows a toast
     * about the five-class limit. The schedule value must be non-null when clicked.
     */
    open class OnClickListenerImpl3 : View.OnClickListener {
        /**
         * Returns null for a null target, so the binding hands setOnClick null instead of this
         * listener.
         */
        fun setValue(value: ClassScheduleAddViewModel?): OnClickListenerImpl3? {
            this.value = value
            return if (value == null) null else this
        }

        private var value: ClassScheduleAddViewModel? = null
        override fun onClick(view: View) {
            val classScheduleAddViewModel = value!!
            // For example, count 0 opens the start-time picker, count 2 adds directly, and count 5
            // only shows the toast.
            if (classScheduleAddViewModel.classSchedule.value!!.afternoonClassCount.get() < 5) {
                if (classScheduleAddViewModel.classSchedule.value!!.afternoonClassCount.get() == 0) {
                    classScheduleAddViewModel.mAction.pickAfternoonStartTime(AddAfternoonClassCallback(classScheduleAddViewModel))
                    return
                } else {
                    ClassScheduleAddViewModel.addAfternoonClass(classScheduleAddViewModel)
                    return
                }
            } else {
                ToastHelper.show(classScheduleAddViewModel.context, "下午课程最多5节")
            }
        }

    }

    /**
     * Same rule for early-morning classes: pick a start time at 0, add directly below 5, toast at
     * 5 or more.
     */
    open class OnClickListenerImpl1 : View.OnClickListener {
        fun setValue(value: ClassScheduleAddViewModel?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }

        private var value: ClassScheduleAddViewModel? = null
        override fun onClick(view: View) {
            val classScheduleAddViewModel = value!!
            if (classScheduleAddViewModel.classSchedule.value!!.earlyMorningClassCount.get() < 5) {
                if (classScheduleAddViewModel.classSchedule.value!!.earlyMorningClassCount.get() == 0) {
                    classScheduleAddViewModel.mAction.pickEarlyMorningStartTime(AddEarlyMorningClassCallback(classScheduleAddViewModel))
                    return
                } else {
                    ClassScheduleAddViewModel.addEarlyMorningClass(classScheduleAddViewModel)
                    return
                }
            } else {
                ToastHelper.show(classScheduleAddViewModel.context, "早读课程最多5节")
            }
        }

    }

    /**
     * Same rule for evening classes: pick a start time at 0, add directly below 5, toast at 5 or
     * more.
     */
    open class OnClickListenerImpl9 : View.OnClickListener {
        fun setValue(value: ClassScheduleAddViewModel?): OnClickListenerImpl9? {
            this.value = value
            return if (value == null) null else this
        }

        private var value: ClassScheduleAddViewModel? = null
        override fun onClick(view: View) {
            val classScheduleAddViewModel = value!!
            if (classScheduleAddViewModel.classSchedule.value!!.eveningClassCount.get() < 5) {
                if (classScheduleAddViewModel.classSchedule.value!!.eveningClassCount.get() == 0) {
                    classScheduleAddViewModel.mAction.pickEveningStartTime(AddEveningClassCallback(classScheduleAddViewModel))
                    return
                } else {
                    ClassScheduleAddViewModel.addEveningClass(classScheduleAddViewModel)
                    return
                }
            } else {
                ToastHelper.show(classScheduleAddViewModel.context, "晚上课程最多5节")
            }
        }

    }

    /**
     * Same rule for morning classes: pick a start time at 0, add directly below 5, toast at 5 or
     * more.
     */
    open class OnClickListenerImpl4 : View.OnClickListener {
        fun setValue(value: ClassScheduleAddViewModel?): OnClickListenerImpl4? {
            this.value = value
            return if (value == null) null else this
        }

        private var value: ClassScheduleAddViewModel? = null
        override fun onClick(view: View) {
            val classScheduleAddViewModel = value!!
            if (classScheduleAddViewModel.classSchedule.value!!.morningClassCount.get() < 5) {
                if (classScheduleAddViewModel.classSchedule.value!!.morningClassCount.get() == 0) {
                    classScheduleAddViewModel.mAction.pickMorningStartTime(AddMorningClassCallback(classScheduleAddViewModel))
                    return
                } else {
                    ClassScheduleAddViewModel.addMorningClass(classScheduleAddViewModel)
                    return
                }
            } else {
                ToastHelper.show(classScheduleAddViewModel.context, "上午课程最多5节")
            }
        }

    }

    /**
     * Opens an input dialog titled with the break length, prefilled with the current
     * classGapMinute and shown on the fragment. ClassGapMinuteListener gets the fragment and the
     * value at opening time. The schedule is read through the fragment's own viewModel, which must
     * hold a non-null schedule.
     */
    open class OnClickListenerImpl2 : View.OnClickListener {
        fun setValue(value: ClassScheduleAddClassInfoFragment?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }

        private var value: ClassScheduleAddClassInfoFragment? = null
        override fun onClick(view: View) {
            val classScheduleAddClassInfoFragment = value!!
            val classScheduleEntity = classScheduleAddClassInfoFragment.viewModel.classSchedule.value
            val gapMinute = classScheduleEntity!!.classGapMinute.get()
            DialogHelper.bindDialog<DialogCommonInputBinding>(InputDialogBinder("课间休息时间", gapMinute, ClassGapMinuteListener(classScheduleAddClassInfoFragment, gapMinute))).show(classScheduleAddClassInfoFragment)
        }
    }

    /**
     * Opens the same kind of input dialog for the class length, prefilled with classMinute.
     * ClassMinuteListener gets the fragment and the value at opening time. Needs a non-null
     * schedule on the fragment's viewModel.
     */
    open class OnClickListenerImpl6 : View.OnClickListener {
        fun setValue(value: ClassScheduleAddClassInfoFragment?): OnClickListenerImpl6? {
            this.value = value
            return if (value == null) null else this
        }

        private var value: ClassScheduleAddClassInfoFragment? = null
        override fun onClick(view: View) {
            val classScheduleAddClassInfoFragment = value!!
            val classMinute = classScheduleAddClassInfoFragment.viewModel.classSchedule.value!!.classMinute.get()
            DialogHelper.bindDialog<DialogCommonInputBinding>(InputDialogBinder("课程时长", classMinute, ClassMinuteListener(classScheduleAddClassInfoFragment, classMinute))).show(classScheduleAddClassInfoFragment)
        }

    }

    /**
     * Removes one afternoon class. When the count is above 0, it decrements the ObservableInt,
     * which sets bit 128 and updates the count text. It then increments changeCount, which sets
     * bit 16 and rebuilds the rows. At 0 the click does nothing. changeCount must already hold a
     * value.
     */
    open class OnClickListenerImpl7 : View.OnClickListener {
        fun setValue(value: ClassScheduleAddViewModel?): OnClickListenerImpl7? {
            this.value = value
            return if (value == null) null else this
        }

        private var value: ClassScheduleAddViewModel? = null
        override fun onClick(view: View) {
            val classScheduleAddViewModel = value!!
            if (classScheduleAddViewModel.classSchedule.value!!.afternoonClassCount.get() > 0) {
                val classScheduleEntity = classScheduleAddViewModel.classSchedule.value
                // For example, 3 becomes 2 and changeCount goes from n to n + 1. That drops the
                // last afternoon row and renumbers nothing before it.
                classScheduleEntity!!.afternoonClassCount.set(classScheduleEntity.afternoonClassCount.get() - 1)
                val mutableLiveData = classScheduleAddViewModel.changeCount
                mutableLiveData.value =
                    mutableLiveData.value!! + 1
            }
        }

    }

    /**
     * Same decrement-then-bump for early-morning classes. A count of 0 stays 0.
     */
    open class OnClickListenerImpl5 : View.OnClickListener {
        fun setValue(value: ClassScheduleAddViewModel?): OnClickListenerImpl5? {
            this.value = value
            return if (value == null) null else this
        }

        private var value: ClassScheduleAddViewModel? = null
        override fun onClick(view: View) {
            val classScheduleAddViewModel = value!!
            if (classScheduleAddViewModel.classSchedule.value!!.earlyMorningClassCount.get() > 0) {
                val classScheduleEntity = classScheduleAddViewModel.classSchedule.value
                classScheduleEntity!!.earlyMorningClassCount.set(classScheduleEntity.earlyMorningClassCount.get() - 1)
                val mutableLiveData = classScheduleAddViewModel.changeCount
                mutableLiveData.value =
                    mutableLiveData.value!! + 1
            }
        }

    }

    /**
     * Same decrement-then-bump for evening classes. A count of 0 stays 0.
     */
    open class OnClickListenerImpl : View.OnClickListener {
        fun setValue(value: ClassScheduleAddViewModel?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }

        private var value: ClassScheduleAddViewModel? = null
        override fun onClick(view: View) {
            val classScheduleAddViewModel = value!!
            if (classScheduleAddViewModel.classSchedule.value!!.eveningClassCount.get() > 0) {
                val classScheduleEntity = classScheduleAddViewModel.classSchedule.value
                classScheduleEntity!!.eveningClassCount.set(classScheduleEntity.eveningClassCount.get() - 1)
                val mutableLiveData = classScheduleAddViewModel.changeCount
                mutableLiveData.value =
                    mutableLiveData.value!! + 1
            }
        }

    }

    /**
     * Same decrement-then-bump for morning classes. Because afternoon and evening numbering starts
     * after the morning count, the rebuild renumbers those rows too.
     */
    open class OnClickListenerImpl8 : View.OnClickListener {
        fun setValue(value: ClassScheduleAddViewModel?): OnClickListenerImpl8? {
            this.value = value
            return if (value == null) null else this
        }

        private var value: ClassScheduleAddViewModel? = null
        override fun onClick(view: View) {
            val classScheduleAddViewModel = value!!
            if (classScheduleAddViewModel.classSchedule.value!!.morningClassCount.get() > 0) {
                val classScheduleEntity = classScheduleAddViewModel.classSchedule.value
                classScheduleEntity!!.morningClassCount.set(classScheduleEntity.morningClassCount.get() - 1)
                val mutableLiveData = classScheduleAddViewModel.changeCount
                mutableLiveData.value =
                    mutableLiveData.value!! + 1
            }
        }

    }

    /**
     * Both null: the layout has no included layouts, and mapBindings gets no extra id-only views.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
