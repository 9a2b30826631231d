/*
 * Reads an application meta-data value as a string, returning null when there is no meta-data
 * bundle or no such key.
 */
package com.welsalia.common.util

import android.content.Context
import android.content.pm.PackageManager

object MetaDataUtil {
    /**
     * 读取 AndroidManifest 中 application 的 meta-data
     */
    fun getMetaData(ctx: Context, key: String): String? =
        ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString()
}
