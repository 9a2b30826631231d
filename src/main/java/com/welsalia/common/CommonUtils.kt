/*
 * Groups unrelated helpers in one object. Payment results are written and read in the
 * "key={value};" form, and a canceled default is built from com.alipay.sdk.m.j.c. The
 * DeviceIdHelper singleton is set up lazily under a lock. The rest are text, hashing, byte,
 * compression and date helpers, a JSON path builder and a Gson ObjectConstructor that yields
 * lists.
 */
package com.welsalia.common

import android.content.Context
import android.content.res.Resources
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import biz.BizContext
import com.google.gson.internal.ObjectConstructor
import app.oaid.DeviceIdHelper
import org.koin.core.module.Module
import report.DataReportHolder
import stats.StatsRecorder
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher

object CommonUtils : ObjectConstructor<Any> {

    // Shared static state
    @JvmField
    var flag = false

    @JvmField
    var otherFlag = false

    @JvmField
    var extraFlag = false

    @JvmField
    var text: String? = null

    /**
     * Status 1, memo "m" and an empty result give "resultStatus={1};memo={m};result={}". A null
     * memo or result is written as the text "null".
     */
    fun formatResult(resultStatus: Int, memo: String?, result: String?): String {
        val sb = StringBuilder()
        sb.append("resultStatus=").append("{").append(resultStatus).append("};")
        sb.append("memo=").append("{").append(memo).append("};")
        sb.append("result=").append("{").append(result).append("}")
        return sb.toString()
    }

    /**
     * For each ';' segment, the key is the text before the first "={" and the value runs up to the
     * last '}'. For example, "a={1};b={x}" gives {a=1, b=x}. A value that contains ';' is split
     * apart. Any segment without "={", including an empty input, makes substring throw.
     */
    fun parseResultString(rawResult: String): HashMap<String, String> {
        val result = Pattern.compile(";").split(rawResult)
        val ret = HashMap<String, String>()
        for (r in result) {
            val pos = r.indexOf("={")
            val key = r.substring(0, pos)
            val prefix = key + "={"
            val index = r.indexOf(prefix)
            val end = r.lastIndexOf("}")
            val `val` = r.substring(index + prefix.length, end)
            ret[key] = `val`
        }
        return ret
    }

    /**
     * The map is first filled with canceled defaults. A successful parse replaces the whole map,
     * so keys missing from rawResult are not filled from those defaults. If parsing throws, the
     * error is recorded through StatsRecorder and the defaults are returned.
     */
    fun parseResultOrCancel(biz: BizContext, rawResult: String): HashMap<String, String> {
        val cancel = com.alipay.sdk.m.j.c.b(com.alipay.sdk.m.j.c.CANCELED.b())
        var ret = HashMap<String, String>()
        ret["resultStatus"] = cancel.b().toString()
        ret["memo"] = cancel.a()
        ret["result"] = ""
        try {
            ret = parseResultString(rawResult)
        } catch (e: Throwable) {
            StatsRecorder.recordError(biz, "biz", "FormatResultEx", e)
        }
        return ret
    }

    /**
     * Uses double-checked creation while locking on the DataReportHolder class. Only the first
     * call's context and appId build the DataReportHolder, and later arguments are ignored. The
     * method returns null only when context is null.
     */
    fun getCache(context: Context?, appId: String): DeviceIdHelper? {
        context ?: return null
        if (DeviceIdHelper.instance == null) {
            synchronized(DataReportHolder::class.java) {
                if (DataReportHolder.instance == null) {
                    DataReportHolder.instance = DataReportHolder(context, appId)
                }
                DeviceIdHelper.dataHolder = DataReportHolder.instance
                if (DeviceIdHelper.instance == null) DeviceIdHelper.instance = DeviceIdHelper()
            }
        }
        return DeviceIdHelper.instance
    }

    /**
     * The style numbers follow the DateFormat convention, where 0 is the longest and 3 the
     * shortest. Time styles 0 and 1 share one pattern that includes the zone. For example, (3, 3)
     * gives "M/d/yy h:mm a". The locale is always US.
     */
    fun getDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
        val datePattern = when (dateStyle) {
            3 -> "M/d/yy"
            2 -> "MMM d, yyyy"
            1 -> "MMMM d, yyyy"
            0 -> "EEEE, MMMM d, yyyy"
            else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
        }
        val timePattern = when (timeStyle) {
            3 -> "h:mm a"
            2 -> "h:mm:ss a"
            1, 0 -> "h:mm:ss a z"
            else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
        }
        return SimpleDateFormat("$datePattern $timePattern", Locale.US)
    }

    fun buildModuleConfig(moduleDeclaration: Module.() -> Unit): Module {
        return Module(false)
            .apply { moduleDeclaration() }
    }

    fun cancelledResult(): String {
        val cancel = com.alipay.sdk.m.j.c.b(com.alipay.sdk.m.j.c.CANCELED.b())
        return formatResult(cancel.b(), cancel.a(), "")
    }

    /**
     * Reads the property through reflection on SystemProperties.get(key, ""). Any exception leaves
     * the initial empty string, so null comes back only if the invoked method itself returns null.
     */
    fun getSystemProperty(key: String): String? {
        var property: String? = ""
        try {
            val spClz: Class<*> = Class.forName("android.os.SystemProperties")
            val method = spClz.getMethod("get", String::class.java, String::class.java)
            val propertyObject = method.invoke(spClz, key, "")
            property = propertyObject as String?
        } catch (e: Exception) {
        }
        return property
    }

    /**
     * The key goes into the regex unescaped, so any regex characters in it change the pattern. The
     * key must start the string or follow a ';', and the value stops at the first '}'. For
     * example, ("a={1};b={2}", "b") gives "2", and a missing key gives "?".
     */
    fun findResultField(string: String, key: String): String {
        var ret = "?"
        try {
            val pattern = Pattern.compile("(^|;)$key=\\{([^}]*?)\\}")!!
            val matcher = pattern.matcher(string)
            if (matcher.find()) {
                ret = matcher.group(2)
            }
        } catch (e: Throwable) {
            logStackTrace(e)
        }
        return ret
    }

    fun getOrEmpty(map: Map<String, String>?, key: String): String {
        return map?.get(key) ?: ""
    }

    /**
     * Any throwable raised while rendering is swallowed, so callers such as findResultField never
     * get an exception from here.
     */
    fun logStackTrace(throwable: Throwable) {
        try {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            throwable.printStackTrace(pw)
            sw.toString() // stack trace as a string
        } catch (ignore: Throwable) {
        }
    }

    fun isExternalStorageReady(): Boolean {
        val state = Environment.getExternalStorageState()
        // Returns true only for a mounted or read-only mounted state with a non-null storage
        // directory.
        if (state != null && state.isNotEmpty() && (state == Environment.MEDIA_MOUNTED || state == Environment.MEDIA_MOUNTED_READ_ONLY) && Environment.getExternalStorageDirectory() != null) {
            return true
        }
        return false
    }

    fun isSimpleType(obj: Class<*>): Boolean {
        // Accepts primitives, which include void, plus String, the boxed wrapper classes and
        // java.lang.Void.
        return (obj.isPrimitive
            || obj == String::class.java
            || obj == Int::class.javaObjectType
            || obj == Long::class.javaObjectType
            || obj == Double::class.javaObjectType
            || obj == Float::class.javaObjectType
            || obj == Boolean::class.javaObjectType
            || obj == Short::class.javaObjectType
            || obj == Char::class.javaObjectType
            || obj == Byte::class.javaObjectType
            || obj == Void::class.java)
    }

    /**
     * Returns true for null, for an empty string and for strings made only of
     * Character.isWhitespace characters.
     */
    fun isBlank(value: String?): Boolean {
        value ?: return true
        for (index in value.indices) {
            if (!Character.isWhitespace(value[index])) {
                return false
            }
        }
        return true
    }

    /**
     * Two nulls count as equal, and one null against a non-null value does not.
     */
    fun equalsNullSafe(s: String?, t: String?): Boolean = s?.equals(t) ?: (t == null)

    /**
     * Writes big-endian, with bytes[0] as the most significant byte. For example, 258 gives [0, 0,
     * 1, 2]. Negative inputs keep their two's-complement bytes, because shr is arithmetic and
     * toByte keeps the low 8 bits.
     */
    fun intToBytes(value: Int): ByteArray {
        var remaining = value
        val bytes = ByteArray(4)
        bytes[3] = (remaining % 256).toByte()
        remaining = remaining shr 8
        bytes[2] = (remaining % 256).toByte()
        remaining = remaining shr 8
        bytes[1] = (remaining % 256).toByte()
        remaining = remaining shr 8
        bytes[0] = (remaining % 256).toByte()
        return bytes
    }

    fun generateIv(cipher: Cipher, extra: String?): ByteArray {
        val random = SecureRandom()
        // The IV length equals the cipher's block size, so a cipher that is not a block cipher
        // reports 0 and gets an empty array.
        val ivSize = cipher.blockSize
        val ivBytes = ByteArray(ivSize)
        random.nextBytes(ivBytes)
        return ivBytes
    }

    fun logPair(key: String, value: String?) {
        val message = String.format("[%s][%s]", key, value ?: "")
    }

    fun extractQuotedValue(string: String): String? {
        var valueStr: String? = null
        // Returns the piece between the first and second '=' with every double quote removed. For
        // example, k="v" gives v, and a=b=c gives b. Input with no '=' or nothing after it, such
        // as "a=", gives null because trailing empty pieces are dropped.
        val valueStrPosition = Pattern.compile("=").split(string)
        if (valueStrPosition.size > 1) {
            valueStr = valueStrPosition[1]
            if (valueStr.contains("\"")) {
                valueStr = valueStr.replace("\"", "")
            }
        }
        return valueStr
    }

    fun isNotBlank(s: String?): Boolean = !isBlank(s)

    /**
     * Returns 40 lowercase hex characters for the SHA-1 of the UTF-8 bytes. Negative bytes still
     * format as two digits. Blank input or any exception gives null.
     */
    fun sha1Hex(value: String?): String? {
        try {
            if (isBlank(value)) return null
            val messageDigest = MessageDigest.getInstance("SHA-1")
            messageDigest.update(value!!.toByteArray(charset("UTF-8")))
            val messageDigestBytes = messageDigest.digest()
            val hexString = StringBuilder()
            for (aByte in messageDigestBytes) {
                hexString.append(String.format("%02x", aByte))
            }
            return hexString.toString()
        } catch (e: Exception) {
            return null
        }
    }

    fun buildJsonPath(
        depth: Int,
        names: Array<String?>,
        types: IntArray,
        arrayIndex: IntArray,
    ): String {
        // Types 3, 4 and 5 add '.' plus the name, with the name left out when it is null. Types 1
        // and 2 add the bracketed index, and other types add nothing. For example, depth 2 with
        // types [3, 1], names ["items", …] and arrayIndex […, 0] gives "$.items[0]".
        val path = StringBuilder("$")
        for (i in 0 until depth) {
            when (types[i]) {
                3, 4, 5 ->{ path.append('.')
                    names[i]?.let { path.append(it) }}
                1, 2 -> path.append('[').append(arrayIndex[i]).append(']')
            }

        }
        return path.toString()
    }

    fun gzipBase64(value: String): String {
        try {
            // The header holds value.length, which counts UTF-16 characters, not compressed or
            // UTF-8 bytes.
            val rawBytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(value.length)
                .array()
            val file = ByteArrayOutputStream(value.length)
            val gzip: OutputStream = GZIPOutputStream(file)
            gzip.write(value.toByteArray(charset("UTF-8")))
            // Closing the gzip stream before toByteArray writes its remaining data and trailer,
            // which would otherwise be missing.
            gzip.close()
            file.close()
            // 4-byte little-endian length header followed by the gzip data
            val bytes =
                ByteArray(file.toByteArray().size + 4)
            System.arraycopy(rawBytes, 0, bytes, 0, 4)
            System.arraycopy(file.toByteArray(), 0, bytes, 4, file.toByteArray().size)
            // Without NO_WRAP, Android Base64 inserts line breaks into the output. Any exception
            // makes the method return an empty string.
            return Base64.encodeToString(bytes, Base64.URL_SAFE)
        } catch (e: Exception) {
            return ""
        }
    }


    fun dpToPx(dp: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5, which becomes 28. Only the system display density is used.
        return (dp * density + .5f).toInt()
    }

    /**
     * For Gson, every call returns a new empty ArrayList, whatever type is being built.
     */
    override fun construct(): Any {
        return ArrayList<Any>()
    }
}
