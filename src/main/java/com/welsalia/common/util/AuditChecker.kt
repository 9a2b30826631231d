/*
 * Decides feature switches from the fetched AdOptionInfo held in a shared companion property.
 * isOperationAllowed finds the option by operation name and reads one of its three statuses
 * depending on app and user state. The other checks read appStatus only, and every check returns
 * false while adOptionInfo is null.
 */
package com.welsalia.common.util

import android.content.Context
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.AdOptionInfo
import org.koin.core.context.GlobalContext

/**
 * 审核/屏蔽开关：由 /ad_op/info 拉取的配置决定各功能（广告、日志上传）是否开启
 */
class AuditChecker {
    companion object {
        /** 启动后拉取的配置，拉到之前为 null */
        @JvmStatic
        var adOptionInfo: AdOptionInfo? = null

        /** 推广跟踪用户 id，0 表示未知 */
        @JvmStatic
        var userTrackId: Long = 0L

        /** 配置尚未拉到 */
        @JvmStatic
        fun isAdOptionInfoMissing(): Boolean = adOptionInfo == null

        /** 审核中取 auditStatus，会员取 memberStatus，否则取 onlineStatus */
        @JvmStatic
        fun isOperationAllowed(op: String): Boolean {
            val info = adOptionInfo ?: return false
            val option = info.adOpList.find { it.operation == op } ?: return false
            val status = when {
                // Order matters: an AUDITING app uses auditStatus even for enabled users. For
                // example, an ONLINE app with a user who is not enabled and onlineStatus ON gives
                // true.
                info.appStatus == "AUDITING" -> option.auditStatus
                AhzyCommonManager.isUserEnabled(GlobalContext.get().get<Context>()) -> option.memberStatus
                else -> option.onlineStatus
            }
            return status == "ON"
        }

        /** 审核中或被屏蔽 */
        @JvmStatic
        fun isShielded(): Boolean = adOptionInfo?.appStatus.let { it != null && it != "ONLINE" }

        /** 已上线且未被屏蔽 */
        @JvmStatic
        fun isAppOnlineUnshielded(): Boolean = adOptionInfo?.appStatus == "ONLINE"
    }
}
