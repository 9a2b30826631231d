/*
 * Builds the purchasable good list on the view model and returns the item to preselect. It
 * resolves an optional group key, fetches goods for each id, wraps them, marks one as selected,
 * then adjusts Alipay-renewal prices by login state and eligibility.
 */
package com.welsalia.common.module.mine.vip

import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.util.AuditChecker
import org.json.JSONObject

internal suspend fun AhzyVipViewModel.loadGoodList(): GoodInfoWrap? {
    // Good group configured for the current advertiser, if any
    val advanceKey: String? = runCatching {
        val groupJson = AuditChecker.adOptionInfo?.adExtraVos
            ?.find { it.adSource == "gravity_ad_plan_good_group_json" }
            ?.adUrl
        if (groupJson == null) {
            null
        } else {
            val advertiserId = AhzyCommonManager.getAdvertiserInfo()
                ?.getJSONObject("user_info")
                ?.getString("advertiser_id")
            // A missing advertiser key makes getString throw, and runCatching then yields a null
            // key.
            if (advertiserId != null) JSONObject(groupJson).getString(advertiserId) else null
        }
    }.getOrNull()

    val goodIds = setOf("BUY_DURATION")

    val goodList = ArrayList<GoodInfo>()
    goodIds.forEach { goodId ->
        val orders = AhzyCommonManager.getGoodList(advanceKey, goodId)
        goodList.addAll(orders)
    }

    var default: GoodInfoWrap? = null
    this.goodList = goodList.map { goodInfo ->
        GoodInfoWrap(goodInfo).also {
            // Only the first item whose selectedSwitch is true gets selected: for switches false,
            // true, true, only the second item is marked.
            if (default == null && goodInfo.selectedSwitch == true) {
                it.select.set(true)
                default = it
            }
        }
    }.toMutableList()

    val goodInfoIds = this.goodList!!
        .filter { it.goodInfo.isAlipayRenewal }
        .map { it.goodInfo.id }
        .toMutableList()

    if (goodInfoIds.isNotEmpty()) {
        if (AhzyCommonManager.isLoggedIn(app)) {
            // Renewal goods missing from the returned ids lose their discount, so they are priced
            // at realPrice.
            val eligibleIds = AhzyCommonManager.uploadEvents(goodInfoIds)
            this.goodList?.forEach { item ->
                if (item.goodInfo.isAlipayRenewal && !eligibleIds.contains(item.goodInfo.id)) {
                    item.goodInfo.discountPrice = item.goodInfo.realPrice
                }
            }
        } else {
            // When logged out, prices stay as they are and only renewalChecked is set.
            this.renewalChecked = true
        }
    }

    // If no item was preselected, the first item is selected and returned.
    if (default == null) {
        default = this.goodList!![0]
        this.goodList!![0].select.set(true)
    }

    return default
}
