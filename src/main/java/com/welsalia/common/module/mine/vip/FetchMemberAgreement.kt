/*
 * Looks up the default AhzyApi binding in Koin on every call and requests the member agreement
 * through it.
 */
package com.welsalia.common.module.mine.vip

import com.welsalia.common.net.AhzyApi
import org.koin.java.KoinJavaComponent.get

internal suspend fun fetchMemberAgreement() = get<AhzyApi>(AhzyApi::class.java, null, null).getMemberAgreement()
