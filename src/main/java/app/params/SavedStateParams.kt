/*
 * Carries a SavedStateHandle alongside ordinary Koin parameters, so a by-type lookup for that
 * class yields the held handle.
 */
package app.params

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder

// 请求SavedStateHandle类型时返回持有的实例, 其余类型交给父类解析
class SavedStateParams(
    state: SavedStateHandle,
    values: List<Any?>
) : ParametersHolder(values.toMutableList()) {

    /**
     * Not added to the positional values, so index-based access never returns it.
     */
    val savedStateHandle: SavedStateHandle = state

    override fun <T : Any?> getOrNull(clazz: KClass<*>): T? {
        return when (clazz) {
            SavedStateHandle::class -> savedStateHandle as T
            else -> super.getOrNull(clazz) as T?
        }
    }
}
