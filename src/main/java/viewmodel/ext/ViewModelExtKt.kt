package viewmodel.ext

import app.options.BeanDefinition

/**
 * 设置这个模型为ViewModel
 */
fun BeanDefinition<*>.setIsViewModel() {
    extras["isViewModel"] = true
}
