/*
 * Base fragment for a membership purchase screen whose subclasses supply the agreement, tip and
 * list views plus the item layout and span count. Once the activity is created, it loads the
 * agreement text, fills a grid adapter with goods, and keeps the view model's pay channels in step
 * with the selected good. A pay click either pays directly or launches login with an action for
 * the good, depending on the good's renewal and member-type fields. Every resume re-checks a
 * pending renewal signing, guarded by the querying flag. The VipGate companion lets other screens
 * run code only for members, opening VipFragment first when needed.
 */
package com.welsalia.common.module.mine.vip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welsalia.common.databinding.AhzyDialogCommonConfirmBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.base.arch.list.ListHelperGetSimpleItemCallbackClosure
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.R
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.kcb.module.mine.vip.VipFragment
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.DialogHelper
import util.DensityUtil
import logging.AppLogger
import toast.ToastHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

abstract class AhzyVipFragment<VB : ViewBinding, VM : AhzyVipViewModel> : BaseVMFragment<VB, VM>() {

    /**
     * Registers its result launcher in the owner's onCreate, so it must be added as an observer
     * before the owner is STARTED. The callbacks are one-shot, and a non-null successCallback also
     * marks a launch as pending for requireVipThen.
     */
    class VipResultLauncherLifecycleObserver(val mActivityResultRegistry: ActivityResultRegistry) :
        DefaultLifecycleObserver {
        /**
         * Reading this before onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var mGetResultLauncher: ActivityResultLauncher<Intent>

        var successCallback: (() -> Unit)? = null
        var cancelCallback: (() -> Unit)? = null

        override fun onCreate(owner: LifecycleOwner) {
            // The owner's string form is part of the key, so each owner registers under its own
            // key.
            mGetResultLauncher = mActivityResultRegistry.register(
                "AhzyVipFragment$owner",
                owner,
                ActivityResultContracts.StartActivityForResult()
            ) {
                // Results arriving with no successCallback are only logged, even if a
                // cancelCallback is set; any result code other than RESULT_OK counts as a cancel.
                if (successCallback != null) {
                    if (it.resultCode == Activity.RESULT_OK) {
                        successCallback?.invoke()
                    } else {
                        cancelCallback?.invoke()
                    }
                } else {
                    AppLogger.debug("vip activity successCallback is null")
                }
                // Both callbacks are cleared after every result, which frees requireVipThen to
                // launch again.
                successCallback = null
                cancelCallback = null
            }
        }
    }


    /**
     * Lazy because requireActivity throws until the fragment is attached; first read in
     * onActivityCreated.
     */
    val loginResultObserver = lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    val renewDialog = lazy {
        DialogHelper.bindDialog(
            SigningDialogConfigurer(
                this
            )
        )
    }

    /**
     * When non-null, a renewal signing is awaiting confirmation and each onResume queries it; only
     * a successful query clears it.
     */
    var alipaySignRecordId: Long? = null

    lateinit var job: Job
    /**
     * True while a sign query is running, so overlapping resumes don't start a second one.
     */
    var querying = false
    val statusText = MutableLiveData<String>("正在查询")

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The lifecycle is CREATED here, so the observer receives onCreate at once and registers
        // its launcher before STARTED, as the registry requires.
        lifecycle.addObserver(loginResultObserver.value)
        viewModel.loadVipAgreement(ProtocolTextSetter(getAgreementView(), this))

        val mTipsHintTv = getTipView()
        // ClickableSpan clicks only fire with LinkMovementMethod set.
        mTipsHintTv.movementMethod = LinkMovementMethod.getInstance()
        // Cleared first so repeated calls don't stack the hint text.
        mTipsHintTv.text = ""
        mTipsHintTv.append("会员未收到，")
        val cliSpan = SpannableString("点这里")
        // The span covers the whole link phrase, from 0 to its length.
        cliSpan.setSpan(ProtocolClickSpan(this), 0, cliSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mTipsHintTv.append(cliSpan)
        val recyclerView = getGoodRecyclerView()
        // 初始化 RecyclerView
        if (recyclerView != null) {
            val spanCount = getSpanCount()
            if (spanCount != null) {
                val itemLayoutRes = getItemLayoutRes()
                if (itemLayoutRes != null) {
                    addGridDecoration(recyclerView)
                    recyclerView.adapter = AhzyVipFragmentInitGoodListClosure(
                        spanCount,
                        itemLayoutRes,
                        ListHelperGetSimpleItemCallbackClosure(),
                        MultiTypeClickListener(this, 0),
                        LinkedHashMap(),
                    )
                }
            }
        }


        // 加载商品列表
        viewModel.execute { viewModel.loadGoodList()!! }.setSuccessCallback { SelectGoodSuccessHandler(viewModel)(this, it) }


        // The view model reports list loads through this callback; true refreshes the grid, false
        // exits.
        viewModel.renewalCallback = {
            updateGoodList(it)
        }

        // Renewal goods allow only ALIPAY; other goods restore both channels and default to WEPAY
        // unless the good is in selectedKeys. Example: pick a normal good and switch to ALIPAY, so
        // it is added to selectedKeys; reselecting it later keeps ALIPAY.
        viewModel.selectedGood.observe(viewLifecycleOwner, Observer { wrap ->
            if (wrap.goodInfo.isAlipayRenewal) {
                viewModel.payChannel.value = PayChannel.ALIPAY
                viewModel.payChannels.remove(PayChannel.WEPAY)
            } else {
                if (!viewModel.payChannels.contains(PayChannel.WEPAY)) {
                    viewModel.payChannels.add(PayChannel.WEPAY)
                }
                if (!viewModel.payChannels.contains(PayChannel.ALIPAY)) {
                    viewModel.payChannels.add(PayChannel.ALIPAY)
                }
                if (!viewModel.selectedKeys.contains(wrap)) {
                    viewModel.payChannel.value = PayChannel.WEPAY
                }
            }

        })

        viewModel.payChannel.observe(viewLifecycleOwner, Observer {
            if (it == PayChannel.ALIPAY) {
                // Records that this good was paid with ALIPAY; throws if no good is selected.
                viewModel.selectedKeys.add(viewModel.selectedGood.value!!)
            }
        })

    }

    /**
     * Final so subclasses can't drop the sign check on resume.
     */
    final override fun onResume() {
        super.onResume()
        checkAlipaySign()
    }

    /**
     * RESULT_OK here is what VipResultLauncherLifecycleObserver treats as success when this screen
     * was opened through requireVipThen.
     */
    open fun finishWithResult() {
        val currentActivity = activity
        if (currentActivity != null && !currentActivity.isFinishing) {
            currentActivity.setResult(Activity.RESULT_OK)
            currentActivity.finish()
        } else {
            AppLogger.debug("IntentUtils activity is null or is finishing")
        }
    }

    fun checkAlipaySign() {

        // Does nothing when no signing is pending.
        alipaySignRecordId?.let { id ->
            if (querying) {
                return
            }
            querying = true
            viewModel.execute {
                // Waits three seconds before querying the signing result.
                delay(3000L)
                AhzyCommonManager.checkAlipayResult(
                    viewModel.selectedGood.value?.goodInfo!!,
                    id
                )

            }.apply {
                setSuccessCallback {
                    alipaySignRecordId = null
                    querying = false
                    renewDialog.value.dismissAllowingStateLoss()
                    // The result is compared with true, so false or null shows the cancel message.
                    if (it == true) {
                        ToastHelper.show(this@AhzyVipFragment, "购买成功")
                        finishWithResult()
                    } else {
                        ToastHelper.show(this@AhzyVipFragment, "取消购买")
                    }
                }
                // On failure querying stays true and alipaySignRecordId stays set; the dialog's
                // dismissAction handles the rest, and the dialog can't be dismissed by touch or
                // back.
                setFailureCallback {
                    AppLogger.debug("onResume queryAlipaySign error: ${it.stackTraceToString()}")
                    val dialog = CommonBindDialog<AhzyDialogCommonConfirmBinding>()
                    dialog.layoutRes = R.layout.ahzy_dialog_common_confirm
                    dialog.binder = ConfirmDialogBinder(this@AhzyVipFragment)
                    dialog.dismissAction = ResetQueryingAction(this@AhzyVipFragment)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.isCancelable = false
                    dialog.setGravity(Gravity.CENTER)
                    dialog.dimAmount = 1.0f
                    dialog.horizontalMargin = 0.2f
                    dialog.show(this@AhzyVipFragment)
                }
            }
        }
    }

    /**
     * Always three columns with 25dp spacing, whatever getSpanCount returns; override to change
     * it.
     */
    open fun addGridDecoration(vipGoodRecyclerView: RecyclerView) {
        vipGoodRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3, DensityUtil.dpToPx(25, requireContext()), false
            )
        )
    }

    /**
     * true submits the view model's current goodList; false shows a toast and exits the activity.
     */
    open fun updateGoodList(it: Boolean) {

        val recyclerView = getGoodRecyclerView()

        if (recyclerView != null) {
            if (it) {
                (recyclerView.adapter as CommonAdapter<GoodInfoWrap>).submitList(viewModel.goodList)
            } else {
                ToastHelper.show(this, "加载商品信息失败，请稍后再试")
                exitActivity()
            }
        }

    }

    @LayoutRes
    abstract fun getItemLayoutRes(): Int?

    abstract fun getSpanCount(): Int?

    @get:ColorInt
    val primaryColor: Int get() {
        val typedArray = requireContext().obtainStyledAttributes(
            intArrayOf(android.R.attr.colorPrimary)
        )
        val primaryColor = typedArray.getColor(
            0,
            Color.BLUE // 默认颜色
        )
        // The TypedArray must be recycled after use.
        typedArray.recycle()
        return primaryColor
    }

    /**
     * 会员协议
     */
    abstract fun getAgreementView(): TextView

    /**
     * 商品列表
     */
    abstract fun getGoodRecyclerView(): RecyclerView?

    abstract fun getTipView(): TextView

    /** 支付结果：成功则刷新后的用户已是会员，返回结果；否则提示未完成 */
    fun onPayResult(success: Boolean, data: OrderStatusWithOutTokenResp?, errCode: Int?, failMsg: String?) {
        viewModel.hideLoading()
        if (success) {
            ToastHelper.show(this, "购买成功")
            finishWithResult()
        } else {
            AppLogger.error("pay, errCode: $errCode, failMsg: $failMsg")
            // Error code 10003 is only logged, with no toast.
            if (errCode != 10003) {
                ToastHelper.show(this, failMsg ?: "购买失败，请稍后再试")
            }
        }
    }

    fun onPayClick(view: View) {
        // Nothing happens when no good is selected.
        val goodInfo = viewModel.selectedGood.value?.goodInfo ?: return
        if (goodInfo.isAlipayRenewal) {
            // Renewal goods with renewalScene "0" go to startNonRenewalFlow and the rest to
            // startRenewalFlow.
            if (goodInfo.renewalScene == "0") {
                startNonRenewalFlow(fragment = this)
                return
            } else {
                startRenewalFlow(fragment = this)
                return
            }
        } else {
            // memberType "5" pays without login, using the chosen channel and the price from
            // calculatePrice with false; a null channel or name throws.
            if (goodInfo.memberType == "5") {

                viewModel.showLoading()

                AhzyCommonManager.pay(
                    requireActivity(),
                    viewModel.payChannel.value!!,
                    goodInfo.name!!,
                    AhzyVipViewModel.PriceCalculator.calculatePrice(goodInfo, false),
                    OrderStatusCallback(this)
                )

                return
            }
        }
        // All other non-renewal goods log in first, passing a PayAction that carries the good and
        // its reducedSwitch.
        AhzyLoginActivity.LoginDialogHelper.launchLogin(
            loginResultObserver.value,
            requireContext(),
            PayAction(this, goodInfo, goodInfo.reducedSwitch)
        )
    }

    /**
     * Launches login with a BuyGoodAction whose second argument is null.
     */
    private fun startRenewalFlow(fragment: AhzyVipFragment<*, *>) {
        AhzyLoginActivity.LoginDialogHelper.launchLogin(
            fragment.loginResultObserver.value,
            fragment.requireContext(),
            BuyGoodAction(fragment, null)
        )
    }

    /**
     * Launches login with a BuyGoodAction whose second argument is null.
     */
    private fun startNonRenewalFlow(fragment: AhzyVipFragment<*, *>) {
        AhzyLoginActivity.LoginDialogHelper.launchLogin(
            fragment.loginResultObserver.value,
            fragment.requireContext(),
            BuyGoodAction(fragment, null)
        )
    }

    companion object VipGate {
        /**
         * Members run successCallback at once. Non-members see a toast; if a launch is already
         * pending, the new callback is dropped, otherwise it is stored and VipFragment is opened
         * in FragmentContainActivity.
         */
        fun requireVipThen(
            vipResultLauncherLifecycleObserver: VipResultLauncherLifecycleObserver,
            context: Context,
            successCallback: () -> Unit
        ) {
            if (!AhzyCommonManager.isUserEnabled(context)) {
                ToastHelper.show(context, "该功能需要会员")
                if (vipResultLauncherLifecycleObserver.successCallback != null) {
                    AppLogger.debug("please wait for the topup result")
                } else {
                    vipResultLauncherLifecycleObserver.successCallback = successCallback
                    // Cleared so a cancel left over from an earlier caller can't fire for this
                    // request.
                    vipResultLauncherLifecycleObserver.cancelCallback = null
                    with(vipResultLauncherLifecycleObserver) {
                        mGetResultLauncher.launch(
                            Intent(
                                context, FragmentContainActivity::class.java
                            ).putExtra(
                                "INTENT_FRAGMENT_NAME",
                                VipFragment::class.java.name
                            )
                        )
                    }
                }
            } else {
                successCallback()
            }
        }
    }
}
