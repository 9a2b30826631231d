/*
 * Makes Koin factory declarations also count as ViewModel bindings, so every view model is
 * recreated on each lookup and resolvable as a ViewModel.
 */
package viewmodel.ext

import androidx.lifecycle.ViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier

/**
 * 设置这个模型为ViewModel
 */
fun BeanDefinition<*>.setIsViewModel() {
    // This appends to the existing list instead of replacing it, so secondary types bound earlier
    // are kept.
    secondaryTypes = secondaryTypes + ViewModel::class
}

/**
 * 声明一个 ViewModel: 每次获取都新建 (由 viewModel 委托保存在页面的 ViewModelStore 中)
 */
inline fun <reified T : ViewModel> Module.viewModel(
    qualifier: Qualifier? = null,
    noinline definition: Definition<T>
): Pair<Module, InstanceFactory<T>> =
    factory(qualifier, definition).also { it.second.beanDefinition.setIsViewModel() }
