package unnamed

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blizzard.tool.network.response.IResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type

/** The app's server requests: GET a URL and hand its JSON answer, read as T, to an IResponse on the main thread. */
object ModuleInitializer {
    @JvmField
    val client = OkHttpClient()

    inline fun <reified T> request(url: String): ServerRequest<T> =
        ServerRequest(url, object : TypeReference<T>() {}.type)

    class ServerRequest<T>(private val url: String, private val type: Type) {
        fun enqueue(response: IResponse<T>) {
            val main = Handler(Looper.getMainLooper())
            client.newCall(Request.Builder().url(url).get().build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    main.post { response.onFailure("-1", e.message ?: "") }
                }

                override fun onResponse(call: Call, answer: Response) {
                    val body = answer.body()?.string() ?: ""
                    if (!answer.isSuccessful) {
                        main.post { response.onFailure(answer.code().toString(), body) }
                        return
                    }
                    val data = try {
                        JSON.parseObject<T>(body, type)
                    } catch (e: Exception) {
                        main.post { response.onFailure("-2", e.message ?: "") }
                        return
                    }
                    main.post { response.onSuccess(data) }
                }
            })
        }
    }
}
