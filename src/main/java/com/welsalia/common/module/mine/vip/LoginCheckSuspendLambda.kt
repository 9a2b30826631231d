/*
 * Suspends while user info is fetched for the fragment's context, and returns whatever that fetch
 * returns.
 */
package com.welsalia.common.module.mine.vip

import androidx.viewbinding.ViewBinding
import com.welsalia.common.AhzyCommonManager

suspend fun checkLogin(fragment: AhzyVipFragment<*, *>) =
    AhzyCommonManager.fetchUserInfo(fragment.requireContext())
