/*
 * Provides the Koin modules: the screens' view models, and a network module whose singletons are
 * created on first use. Requests from the shared Retrofit carry every non-null header from
 * HttpHeaders, and responses are first unwrapped from the server envelope before being turned into
 * the declared type.
 */
package di

import app.di.ViewModelModules
import app.network.HttpHeaders
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.welsalia.common.net.AhzyApi
import config.ServerConfig
import http.SimpleHttpService
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object KoinModules {
    /** 各页面的 ViewModel */
    val appModule: Module = ViewModelModules.viewModelModule

    /** Moshi、带公共请求头的 Retrofit、AhzyApi 与简单请求服务 */
    val netModule: Module = module {
        single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
        single {
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // header replaces any existing value of the same name, and null values are skipped
                // rather than sent.
                HttpHeaders.headers.forEach { (name, value) -> if (value != null) request.header(name, value) }
                chain.proceed(request.build())
            }.build()
            // Because the envelope factory comes first and returns a converter for every type,
            // Moshi's factory is used only for request bodies.
            Retrofit.Builder()
                .baseUrl("${ServerConfig.scheme}://${ServerConfig.host}:${ServerConfig.port}/")
                .client(client)
                .addConverterFactory(EnvelopeConverterFactory(get()))
                .addConverterFactory(MoshiConverterFactory.create(get()))
                .build()
        }
        single { get<Retrofit>().create(AhzyApi::class.java) }
        single { get<Retrofit>().create(SimpleHttpService::class.java) }
    }

    /**
     * 服务端回应 {code, msg, data}：code 非 200 时抛出 msg，否则取出 data；不带 code 的回应（如登录令牌）原样解析
     */
    private class EnvelopeConverterFactory(private val moshi: Moshi) : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *> {
            val adapter = moshi.adapter<Any>(type)
            return Converter<ResponseBody, Any?> { body ->
                val json = body.use { moshi.adapter(Any::class.java).fromJson(it.source()) }
                // Example: {"code": 401, "msg": "denied"} throws an IOException with denied, while
                // code 200 yields data; Moshi reads numbers as Double, so 200.0 becomes 200, and a
                // non-numeric code becomes null and throws "code: null".
                val data = if (json is Map<*, *> && json.containsKey("code")) {
                    val code = (json["code"] as? Number)?.toInt()
                    if (code != 200) throw IOException(json["msg"]?.toString() ?: "code: $code")
                    json["data"]
                } else json
                // 无 data 的成功回应（反馈、退出登录等声明为 Any? 的接口）以 Unit 作答，免得 suspend 调用因空值抛出
                adapter.fromJsonValue(data) ?: if (type == Any::class.java) Unit else null
            }
        }
    }
}
