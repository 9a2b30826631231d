/*
 * Works out which ViewBinding class a component is typed with and inflates it by reflection.
 * getTargetClass reads the component's generic superclass, and invokeInflate then calls that
 * class's static inflate method.
 */
package com.welsalia.base.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.io.InvalidClassException
import java.lang.reflect.ParameterizedType
import logging.AppLogger

/**
 * View Bind Invoke Helper
 */
@Throws(InvalidClassException::class)
fun <VB : ViewBinding> getTargetClass(componentClass: Class<Any>): Class<VB> {
    // If the direct superclass has no type arguments, the search moves up one level. It fails only
    // when no superclass is left.
    if (componentClass.genericSuperclass !is ParameterizedType) {
        return getTargetClass((componentClass.superclass ?: throw InvalidClassException("The first generic type a class must be ViewBinding")) as Class<Any>)
    }
    val types = componentClass.genericSuperclass as ParameterizedType
    val generics = types.actualTypeArguments
    if (generics.isNotEmpty()) {
        val firstType = generics[0] as Class<Any>
        // Only the first type argument is checked. It counts as a binding when its simple name
        // ends with "Binding", so a class such as BaseActivity<MainBinding> resolves to
        // MainBinding.
        if (firstType.simpleName.endsWith("Binding")) {
            return generics[0] as Class<VB>
        }
    }
    if (componentClass.superclass == null) {
        throw InvalidClassException("The first generic type a class must be ViewBinding")
    }
    // A parameterized superclass whose first argument fails the name test also defers to the next
    // superclass up.
    return getTargetClass(componentClass.superclass!! as Class<Any>)
}

fun <VB : ViewBinding> invokeInflate(component: Any, inflater: LayoutInflater, container: ViewGroup?): VB {
    val tagetClass = getTargetClass<VB>(component.javaClass)
    val method = tagetClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
    )
    AppLogger.instance.d("invokeInflate() called with: component = [$component], inflater = [$inflater], container = [$container], tagetClass = [$tagetClass]")
    // inflate is static, so the receiver passed here is ignored. False keeps the inflated root
    // from being attached to container.
    return method.invoke(tagetClass, inflater, container, false) as VB
}
