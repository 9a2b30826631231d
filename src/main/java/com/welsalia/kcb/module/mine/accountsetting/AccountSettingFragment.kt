package com.welsalia.kcb.module.mine.accountsetting

import android.os.Bundle
import com.welsalia.kcb.databinding.FragmentAccountSettingBinding
import com.welsalia.kcb.module.base.MYBaseFragment
import org.koin.android.viewmodel.ext.android.viewModel

class AccountSettingFragment : MYBaseFragment() {
    var isAccountCancel = false

    private val accountSettingViewModel by viewModel<AccountSettingViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (viewBinding as FragmentAccountSettingBinding).apply {
            page = this@AccountSettingFragment
            viewModel = accountSettingViewModel
            lifecycleOwner = viewLifecycleOwner
        }
    }

    override fun getViewModel(): AccountSettingViewModel {
        return accountSettingViewModel
    }

    override fun isCancelable(): Boolean = true

    override fun isAccountRequired(): Boolean = false
}
