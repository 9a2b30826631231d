/*
 * Koin definition building ClassInfoColorViewModel from the Application resolved in the calling
 * scope.
 */
package app.di

import android.app.Application
import com.welsalia.kcb.module.classinfo.add.color.ClassInfoColorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClassInfoColorViewModelDef {

    /**
     * Any passed parameters are ignored.
     */
    val instance: Scope.(ParametersHolder) -> ClassInfoColorViewModel = {

        ClassInfoColorViewModel(get<Application>())
    }
}
