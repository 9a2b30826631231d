/*
 * Binds the account settings layout once the activity exists, giving it this fragment as page and
 * a lazily created Koin view model.
 */
package com.welsalia.kcb.module.mine.accountsetting

import android.os.Bundle
import com.welsalia.kcb.databinding.FragmentAccountSettingBinding
import com.welsalia.kcb.module.base.MYBaseFragment
import org.koin.android.viewmodel.ext.android.viewModel

class AccountSettingFragment : MYBaseFragment<FragmentAccountSettingBinding, AccountSettingViewModel>() {
    var isAccountCancel = false

    private val accountSettingViewModel by viewModel<AccountSettingViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (mViewBinding as FragmentAccountSettingBinding).apply {
            page = this@AccountSettingFragment
            viewModel = accountSettingViewModel
            // With the view lifecycle owner, bound LiveData stops updating once the fragment's
            // view is destroyed, even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
        }
    }

    /**
     * Hands the base class the same instance the layout binds.
     */
    override val viewModel: AccountSettingViewModel get() {
        return accountSettingViewModel
    }
}
