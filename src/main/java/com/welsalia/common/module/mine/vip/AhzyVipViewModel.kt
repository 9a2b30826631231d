/*
 * Holds the state of a VIP purchase screen: the goods, the selected good, the pay channel (WEPAY
 * by default, with WEPAY and ALIPAY offered), a stored countdown start time and an Alipay renewal
 * check. checkAlipayRenewal may overwrite discountPrice on goods in goodList. calculatePrice reads
 * that discountPrice for Alipay renewal goods when setPriceText binds a price to a TextView.
 */
package com.welsalia.common.module.mine.vip

import android.app.Application
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.coroutine.CoroutineTask
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.base.AhzyViewModel
import util.PrefsHelper
import java.math.BigDecimal

abstract class AhzyVipViewModel(app: Application) : AhzyViewModel(app) {

    var goodList: List<GoodInfoWrap>? = null
    val selectedGood = MutableLiveData<GoodInfoWrap>()
    val payChannel = MutableLiveData(PayChannel.WEPAY)
    val payChannels = ObservableArrayList<PayChannel>().apply {
        this.add(PayChannel.WEPAY)
        this.add(PayChannel.ALIPAY)
    }
    val selectedKeys = linkedSetOf<Any>()
    /**
     * The first read stores the current time when the saved value is 0, so later instances reuse
     * the same start. lazy caches the value for this instance.
     */
    val countdownStart: Long by lazy {
        PrefsHelper.getLong(app, "sp_vip_good_count_down_start_time", 0L).let { lastTime ->
            if (lastTime == 0L) {
                System.currentTimeMillis().also {
                    PrefsHelper.putValue(app, "sp_vip_good_count_down_start_time", it)
                }
            } else {
                lastTime
            }
        }
    }
    val currentTime by lazy { MutableLiveData(System.currentTimeMillis()) }

    var renewalChecked = false
    var renewalCallback: ((Boolean) -> Unit)? = null

    /** 会员服务协议 */
    fun loadVipAgreement(callback: (String) -> Unit) {
        // A null agreement is passed on as an empty string. The callback runs only on success.
        execute { fetchMemberAgreement() ?: "" }.setSuccessCallback { callback(it) }
    }

    /**
     * 设置支付渠道
     */
    fun setPayChannel(channel: PayChannel) {
        payChannel.value = channel
    }

    fun checkAlipayRenewal() {
        // Does nothing until renewalChecked is set true. After that goodList must be non-null, or
        // the !! below throws inside the task.
        if (!renewalChecked) return
        execute {
            val alipayRenewalIds =
                goodList!!.mapNotNull { if (it.goodInfo.isAlipayRenewal) it.goodInfo.id else null }
            val signedIds = AhzyCommonManager.uploadEvents(
                alipayRenewalIds
            )
            // Alipay renewal goods missing from the returned ids lose their discount price
            var hasRenewal = false
            goodList?.forEach {
                if (it.goodInfo.isAlipayRenewal && !signedIds.contains(it.goodInfo.id)) {
                    it.goodInfo.discountPrice = it.goodInfo.realPrice
                    hasRenewal = true
                }
            }
            hasRenewal
        }.setSuccessCallback {
            // The callback fires only when at least one renewal good lost its discount. A false
            // result triggers nothing.
            if (it == true) {
                renewalCallback?.invoke(true)
            }
        }
    }

    companion object {

        @BindingAdapter(value = ["bindGoodPayPrice", "bindSymbol", "bindReduced"], requireAll = false)
        @JvmStatic
        fun setPriceText(textView: TextView, goodInfo: GoodInfo?, symbol: String?, reduced: Boolean?) {
            if (goodInfo == null) {
                return
            }
            val price = PriceCalculator.calculatePrice(goodInfo, reduced == true)
            // A null or empty symbol prints the bare price. For example, "¥" with 9.9 gives
            // "¥9.9".
            textView.text = "${if (symbol.isNullOrEmpty()) "" else symbol}$price"
        }
    }

    object PriceCalculator {
        @JvmStatic
        fun calculatePrice(goodInfo: GoodInfo, withReduced: Boolean): Double {
            // Alipay renewal goods ignore withReduced and need a non-null discountPrice.
            return if (goodInfo.isAlipayRenewal)
                goodInfo.discountPrice!!.toDouble()
            else if (goodInfo.reducedSwitch == true && withReduced)
                // Both values go through decimal strings, so 19.9 minus 5 gives exactly 14.9. A
                // null reducedPrice subtracts 0.
                BigDecimal(goodInfo.realPrice.toString()).subtract(BigDecimal((goodInfo.reducedPrice?.toDouble() ?: 0.0).toString())).toDouble()
            else
                goodInfo.realPrice.toDouble()
        }
    }

}
