package oaid

/**
 * 获取 OAID 的结果
 */
interface OaidCallback {
    fun onOAIDGetError()

    fun onOAIDGetComplete(oaid: String?)
}
