/*
 * Holds one purchasable item's pricing, display copy and renewal settings; only id and realPrice
 * must be supplied, every other field defaults to null, and discountPrice is the only field that
 * can be reassigned after construction.
 */
package com.welsalia.common.data.bean

data class GoodInfo(
    val angleCopy: String? = null,
    val bottomCopy: String? = null,
    val copyStyle: String? = null,
    val dayNum: Int? = null,
    val displaySwitch: Boolean? = null,
    val groupId: String? = null,
    val id: Long,
    val limitTime: Int? = null,
    val limitTimeSwitch: Boolean? = null,
    val memberType: String? = null,
    val name: String? = null,
    val originalPrice: Double? = null,
    val payPageCopy: String? = null,
    val realPrice: Double,
    val selectedSwitch: Boolean? = null,
    val sort: Int? = null,
    val renewalType: String? = null,
    val freeNum: Int? = null,
    var discountPrice: Double? = null,
    val renewalCopy: String? = null,
    val signScene: String? = null,
    val subject: String? = null,
    val renewalScene: String? = null,
    val reducedSwitch: Boolean? = null,
    val reducedPrice: Double? = null,
    val testId: Long? = null
) {

    /**
     * True only when renewalType is exactly "1", "2" or "3"; a null or any other string yields
     * false.
     */
    val isAlipayRenewal: Boolean
        get() = this.renewalType == "1" || this.renewalType == "2" || this.renewalType == "3"
}
