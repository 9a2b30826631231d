/*
 * Converts dp to px, rounded to nearest for positive dp: 3 dp at density 1.5 gives 4.5 + 0.5, so 5
 * px.
 */
package util

import android.content.Context
import android.content.res.Resources

object DensityUtil {
    /** dp 转 px */
    fun dpToPx(dp: Int, context: Context?): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }
}
