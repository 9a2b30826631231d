/*
 * Registers every page view model of the app in one dependency module built through
 * CommonUtils.buildModuleConfig. Each entry goes through the viewModel extension from
 * viewmodel.ext, so each request builds a fresh instance that is also bound under the ViewModel
 * type. Entries that take one constructor dependency get it from the container with get(), and
 * some also take a Bundle from the caller.
 */
package app.di

import android.os.Bundle
import com.welsalia.common.CommonUtils
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import com.welsalia.kcb.module.classinfo.add.color.ClassInfoColorViewModel
import com.welsalia.kcb.module.classinfo.add.colorandicon.ClassInfoColorAndIconViewModel
import com.welsalia.kcb.module.classinfo.add.icon.ClassInfoIconViewModel
import com.welsalia.kcb.module.classinfo.add.time.ClassInfoTimeViewModel
import com.welsalia.kcb.module.classschedule.add.ClassScheduleAddViewModel
import com.welsalia.kcb.module.classschedule.add.baseinfo.cover.list.ClassScheduleCoverListViewModel
import com.welsalia.kcb.module.classschedule.list.ClassScheduleListViewModel
import com.welsalia.kcb.module.main.MainViewModel
import com.welsalia.kcb.module.main.home.HomeViewModel
import com.welsalia.kcb.module.main.todo.TodoViewModel
import com.welsalia.kcb.module.mine.MineViewModel
import com.welsalia.kcb.module.mine.accountsetting.AccountSettingViewModel
import com.welsalia.kcb.module.mine.vip.VipViewModel
import com.welsalia.kcb.module.splash.vip.SplashVipViewModel
import viewmodel.ext.viewModel

internal object ViewModelModules {
    /**
     * 功能描述：所需要的viewModelModule
     */
    val viewModelModule = CommonUtils.buildModuleConfig {
        // The Bundle is destructured from the request parameters, so any caller of this view model
        // must pass a Bundle as the first parameter.
        viewModel { (bundle: Bundle) ->
            ClassScheduleCoverListViewModel(get(), bundle)
        }

        viewModel { (bundle: Bundle) ->
            ClassInfoColorAndIconViewModel(get(), bundle)
        }

        // Entries without a destructured parameter need nothing from the caller; their single
        // dependency comes from get().
        viewModel {
            ClassScheduleAddViewModel(get())
        }

        viewModel {
            ClassScheduleListViewModel(get())
        }

        viewModel {
            AccountSettingViewModel(get())
        }

        viewModel { (bundle: Bundle) ->
            ClassInfoTimeViewModel(get(), bundle)
        }

        viewModel {
            ClassInfoIconViewModel(get())
        }

        viewModel {
            ClassInfoColorViewModel(get())
        }

        // The definition is passed as a named argument because it is a prebuilt value rather than
        // a trailing lambda; the qualifier stays null.
        viewModel(definition = ClassInfoAddViewModelDef.instance)

        viewModel {
            TodoViewModel(get())
        }

        viewModel { (bundle: Bundle) ->
            HomeViewModel(get(), bundle)
        }

        viewModel {
            MainViewModel(get())
        }

        viewModel {
            MineViewModel(get())
        }

        viewModel {
            SplashVipViewModel(get())
        }

        viewModel {
            VipViewModel(get())
        }

        viewModel { (bundle: Bundle) ->
            WeChatLoginViewModel(get(), bundle)
        }

        // The fully qualified name is needed because the imported AccountSettingViewModel from the
        // kcb package shares this simple name; each is registered under its own class.
        viewModel {
            com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel(get())
        }
    }

    /**
     * 功能描述：空的
     */
    val emptyModule = CommonUtils.buildModuleConfig {}
}
