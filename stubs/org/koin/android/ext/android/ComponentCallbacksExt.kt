// Stand-in for io.insert-koin:koin-android (an AAR not on Maven Central): ComponentCallbacks.inject(),
// a lazy that resolves a definition from the started Koin (the real koin-core-jvm's GlobalContext).
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

inline fun <reified T : Any> ComponentCallbacks.inject(
    qualifier: Qualifier? = null,
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
    noinline parameters: ParametersDefinition? = null,
): Lazy<T> = lazy(mode) { GlobalContext.get().get<T>(T::class, qualifier, parameters) }
