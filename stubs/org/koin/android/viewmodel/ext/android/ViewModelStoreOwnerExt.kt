// Stand-in for koin-android's viewModel delegate under its Koin 2 package name (an AAR not on Maven Central):
// ViewModelStoreOwner.viewModel(), a lazy that keeps the ViewModel in the owner's ViewModelStore and creates
// it, the first time, from the Koin definition of its class (with the given parameters).
package org.koin.android.viewmodel.ext.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

inline fun <reified T : ViewModel> ViewModelStoreOwner.viewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getViewModel(this, T::class, qualifier, parameters) }

fun <T : ViewModel> getViewModel(
    owner: ViewModelStoreOwner,
    clazz: KClass<T>,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
): T {
    val factory = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            GlobalContext.get().get(clazz, qualifier, parameters)
    }
    val provider = ViewModelProvider(owner.viewModelStore, factory)
    return if (qualifier != null) {
        provider.get("${clazz.java.name}:${qualifier.value}", clazz.java)
    } else {
        provider.get(clazz.java)
    }
}
