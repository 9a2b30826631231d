/*
 * Supplies two fixed color palettes for picking a class-info color, and a data-binding adapter
 * that shows such a palette as a grid in a RecyclerView. The view model builds its ClassInfoColor
 * items once, when it is constructed. The binding adapter sets up a CommonAdapter and a spacing
 * decoration only on the first bind, then submits the list on every bind.
 */
package com.welsalia.kcb.module.classinfo.add.color

import android.app.Application
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.ListHelperGetSimpleItemCallbackClosure
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.util.AuditChecker
import com.welsalia.kcb.R
import com.welsalia.kcb.data.bean.ClassInfoColor
import com.welsalia.kcb.module.base.MYBaseViewModel
import util.DensityUtil

class ClassInfoColorViewModel(app: Application) : MYBaseViewModel(app) {

    /**
     * Plain colors are built from the color string alone; wrapping in ArrayList matches the
     * binding adapter's list parameter type.
     */
    val colors = ArrayList(
        listOf(
            "#A2C5EB",
            "#F5F3EF",
            "#CBE5F7",
            "#8CAFAC",
            "#F6B3CA",
            "#DFE7E8",
            "#C9AEA0",
            "#F9F1C2"
        ).map { ClassInfoColor(it) }
    )

    val vipColors = ArrayList(
        listOf(
            "#ECD2CA",
            "#C9E5D7",
            "#DDB7B7",
            "#FFECC4",
            "#ADE8D6",
            "#B1BAC4",
            "#DEE0C5",
            "#CFBAAE",
            "#BFECF9",
            "#DAF4CD",
            "#FDD6B7",
            "#F9D3D0",
            "#D6E0F0",
            "#C7D8DF",
            "#E0E2FF",
            "#FBE5F6",
        ).map {
            // Each extra color gets its own ObservableBoolean, set once at construction: true only
            // when isUserEnabled is false and isAppOnlineUnshielded is true.
            ClassInfoColor(
                it,
                ObservableBoolean(
                    AhzyCommonManager.isUserEnabled(app).not() && AuditChecker.isAppOnlineUnshielded()
                )
            )
        }
    )

    interface OnClassInfoColorClickListener

    companion object {
        @JvmStatic
        @BindingAdapter(
            value = ["bindClassInfoColorList", "bindClassInfoColorClickListener"]
        )
        /**
         * Data binding calls this whenever either bound value changes; both attributes must be set
         * on the RecyclerView.
         */
        fun bindClassInfoColorList(
            recyclerView: RecyclerView,
            list: ArrayList<ClassInfoColor>,
            classInfoColorClickListener: OnClassInfoColorClickListener
        ) {

            // An existing adapter is reused so rebinding does not add another item decoration.
            var adapter = recyclerView.adapter as CommonAdapter<ClassInfoColor>?
            if (adapter == null) {

                // The click listener is captured only here, so a different listener passed on a
                // later bind is not applied.
                adapter =
                    object : CommonAdapter<ClassInfoColor>(
                        // data-binding variable id of the item
                        34,
                        clickListener = ClickHandler(classInfoColorClickListener, 0),
                        diffCallback = ListHelperGetSimpleItemCallbackClosure()
                    ) {
                        override fun getItemLayout(position: Int) = R.layout.item_class_info_color

                    }

                // Spacing is computed for four columns, so the RecyclerView's grid layout must use
                // the same span count.
                val spanCount = 4

                recyclerView.addItemDecoration(
                    GridSpacingItemDecoration(
                        spanCount,
                        DensityUtil.dpToPx(16, recyclerView.context),
                        false
                    )
                )

                recyclerView.adapter = adapter
            }

            // Runs on every bind, including the first, with the current list.
            adapter.submitList(list)
        }
    }
}
