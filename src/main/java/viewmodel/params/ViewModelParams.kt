package viewmodel.params

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner
import app.core.KoinQualifier
import app.parameter.ParametersHolder
import kotlin.reflect.KClass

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
    val qualifier: KoinQualifier?,
    val parametersCreator: (() -> ParametersHolder)?,
    val extras: Bundle?,
    val viewModelStore: ViewModelStore,
    val savedStateRegistryOwner: SavedStateRegistryOwner?,
)
