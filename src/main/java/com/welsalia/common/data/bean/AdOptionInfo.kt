/*
 * Groups a required app status with lists of AdExtraVo and AdOption entries.
 */
package com.welsalia.common.data.bean

data class AdOptionInfo(
    var appStatus: String,
    var adExtraVos: List<AdExtraVo>,
    var adOpList: List<AdOption>
)
