// Stand-in for io.insert-koin:koin-android (an AAR not on Maven Central): KoinApplication.androidContext(),
// which declares the given Context (and, when it is one, the Application) in the real koin-core-jvm container.
package org.koin.android.ext.koin

import android.app.Application
import android.content.Context
import org.koin.core.KoinApplication
import org.koin.dsl.module

fun KoinApplication.androidContext(androidContext: Context): KoinApplication {
    koin.loadModules(listOf(module {
        single<Context> { androidContext }
        if (androidContext is Application) {
            single<Application> { androidContext }
        }
    }))
    return this
}
