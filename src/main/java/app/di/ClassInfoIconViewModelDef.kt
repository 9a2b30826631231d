/*
 * Koin definition building ClassInfoIconViewModel from the Application resolved in the calling
 * scope.
 */
package app.di

import android.app.Application
import com.welsalia.kcb.module.classinfo.add.icon.ClassInfoIconViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClassInfoIconViewModelDef {

    /**
     * Any passed parameters are ignored.
     */
    val instance: Scope.(ParametersHolder) -> ClassInfoIconViewModel = {

        ClassInfoIconViewModel(get<Application>())
    }
}
