/*
 * Encrypts text with triple DES in ECB mode with PKCS5 padding and returns it as single-line
 * Base64, so equal input always gives equal output.
 */
package com.welsalia.common.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** 3DES 加密（接口里 packetSha 等字段的加密） */
object DesUtils {
    private const val KEY = "7UV25XVoUXgTU26R38R4PVRZ"

    /**
     * A new Cipher is built on each call, so no state is shared between calls; a 5-byte text pads
     * to one 8-byte block and gives 12 Base64 characters.
     */
    fun desEncrypt(text: String): String {
        val cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "DESede"))
        return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }
}
