/*
 * Collects extras into a Bundle, then launches an activity with them, optionally waiting for a
 * result. putExtra returns the builder so calls chain. startFragment stores the fragment class
 * name before launching FragmentContainActivity. requestCode and flags must be set before the
 * launch call.
 */
package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.fragment.FragmentContainActivity
import java.io.Serializable

/**
 * 组装参数并打开页面：Activity，或放在 FragmentContainActivity 中的 Fragment；设置了[requestCode]时等待结果
 */
class IntentBuilder private constructor(private val context: Context, private val fragment: Fragment?) {

    constructor(fragment: Fragment) : this(fragment.requireContext(), fragment)
    constructor(context: Context) : this(context, null)

    var requestCode = -1
    var flags = 0
    private val extras = Bundle()

    @Suppress("UNCHECKED_CAST")
    fun putExtra(key: String, value: Any?): IntentBuilder {
        when (value) {
            // Branch order matters: Int is tested before Long, and Parcelable and ArrayList before
            // Serializable, which ArrayList also implements. A Double falls through to
            // Serializable, and a null value removes the key.
            null -> extras.remove(key)
            is Boolean -> extras.putBoolean(key, value)
            is Int -> extras.putInt(key, value)
            is Long -> extras.putLong(key, value)
            is String -> extras.putString(key, value)
            is Parcelable -> extras.putParcelable(key, value)
            is ArrayList<*> -> if (value.all { it is String }) extras.putStringArrayList(key, value as ArrayList<String>)
                else extras.putParcelableArrayList(key, value as ArrayList<Parcelable>)
            is Serializable -> extras.putSerializable(key, value)
            else -> throw IllegalArgumentException("Unsupported extra $key: $value")
        }
        return this
    }

    /**
     * 在 FragmentContainActivity 中打开[fragmentClass]
     */
    fun startFragment(fragmentClass: Class<out Fragment>) {
        extras.putString("INTENT_FRAGMENT_NAME", fragmentClass.name)
        startActivity(FragmentContainActivity::class.java, null)
    }

    fun startActivity(activityClass: Class<out Activity>, options: Bundle?) {
        val intent = Intent(context, activityClass).putExtras(extras)
        if (flags != 0) intent.addFlags(flags)
        // A negative requestCode always starts normally. Otherwise a fragment's
        // startActivityForResult is used, without options, then an Activity context's. Any other
        // context starts without waiting for a result.
        when {
            requestCode < 0 -> context.startActivity(intent, options)
            fragment != null -> fragment.startActivityForResult(intent, requestCode)
            context is Activity -> context.startActivityForResult(intent, requestCode, options)
            else -> context.startActivity(intent, options)
        }
    }
}
