package viewmodel.params

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * ViewModel Parameter definition
 *
 * @param clazz - class of ViewModel
 * @param qualifier - ViewModel qualifier
 * @param parametersCreator - Parameters creator callback
 * @param extras - Extras Bundle
 * @param viewModelStore - ViewModelStore
 */
class ViewModelParams<T : Any>(
    val clazz: KClass<T>,
    val qualifier: Qualifier?,
    val parametersCreator: (() -> ParametersHolder)?,
    val extras: Bundle?,
    val viewModelStore: ViewModelStore,
    val savedStateRegistryOwner: SavedStateRegistryOwner?,
)
