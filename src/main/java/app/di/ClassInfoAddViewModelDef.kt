/*
 * Koin definition building ClassInfoAddViewModel from the scope's Application plus a
 * caller-supplied Bundle.
 */
package app.di

import android.app.Application
import android.os.Bundle
import com.welsalia.kcb.module.classinfo.add.ClassInfoAddViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClassInfoAddViewModelDef {

    /**
     * The Bundle must be the first parameter passed.
     */
    val instance: Scope.(ParametersHolder) -> ClassInfoAddViewModel = { (intent: Bundle) ->

        ClassInfoAddViewModel(get<Application>(), intent)
    }
}
