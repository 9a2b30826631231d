/*
 * Checks that isAlipayRenewal is true only for renewalType "1", "2" and "3", and false for null,
 * "0" and "4".
 */
package com.welsalia.common.data.bean

import org.junit.Assert.assertEquals
import org.junit.Test

class GoodInfoTest {

    @Test
    fun alipayRenewalIsRenewalTypesOneToThree() {
        val renewal = listOf(null, "0", "1", "2", "3", "4").map {
            GoodInfo(id = 1, realPrice = 9.9, renewalType = it).isAlipayRenewal
        }
        assertEquals(listOf(false, false, true, true, true, false), renewal)
    }
}
