/*
 * Wraps the caller's JSON body in a device-info object and packs it with two flag values into
 * ordered params. It then builds an ApiRequest with request type 2 and a host from
 * DeviceParams.buildSign, and sends it through an engine picked by request type. Params rejected
 * by ParamValidator stop the send.
 */
package unnamed

import com.blizzard.tool.network.response.IResponse
import com.calvevan.major.base.utils.CommonApp
import com.xm.wifi.net.NetManager
import org.json.JSONException
import org.json.JSONObject

object RequestSender {
    /**
     * 发送请求，结果通过 [response] 回调
     */
    @JvmStatic
    fun sendRequest(body: JSONObject, response: IResponse<Boolean?>) {
        val sign = DeviceParams.buildSign(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            DebugFlags.isDebug()
        )

        // 构建基础设备信息
        val deviceJson = DeviceParams.wrapData(
            DeviceParamBuilder.buildDeviceJson(CommonApp.madCow().reserved5())
        )
        // If inserting the body fails, the exception is printed and the request still goes out
        // without it.
        try {
            deviceJson.put(StringDecoder.decode(""), body)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // 准备请求参数
        val params = linkedMapOf(
            StringDecoder.decode("") to 0,
            StringDecoder.decode("") to if (DebugFlags.isDebug()) 0 else 1,
            StringDecoder.decode("") to deviceJson
        )

        // 构建并发送请求
        val request = ApiRequest.ApiRequestBuilder<Boolean?>().apply {
            host(sign)
            requestType(2)
            url(StringDecoder.decode(""))
            params(params)
            response(response)
        }.build()

        val netManager = NetManager.blackCow()
        val fullUrl = "${request.host}${request.url}"
        val requestEngine =
            if (request.requestType == 1)
                // The request type is set to 2 above, so this path always takes the secondary
                // engine.
                ModuleInitializer.createPrimary(fullUrl)
            else
                ModuleInitializer.createSecondary(fullUrl)

        // 添加参数
        request.params?.let { params ->
            // 检查是否包含无效参数
            if (ParamValidator.isInvalid(params)) {
                // Returning here means the caller's response receives neither onSuccess nor
                // onFailure.
                return // 直接返回，不发送请求
            }

            // 添加有效参数
            params.forEach { (key, value) ->
                requestEngine?.putParam(key, value)
                // 拼接结果未使用
                StringDecoder.decode("") + value
            }
        }
        // The cast lets the caller's callback take the untyped result coming back from the engine.
        @Suppress("UNCHECKED_CAST")
        val requestResponse = request.response as IResponse<Any?>
        requestEngine!!.send(
            if (request.isBodyNeedData)
                TokenResponse(CommonApp.madCow().reserved5())
            else
                DefaultResponse(),
            object : IResponse<Any?> {
                override fun onSuccess(result: Any?) {
                    // A result rejected by checkResponse produces no callback to the caller at
                    // all; failures pass straight through.
                    if (netManager.checkResponse(result, requestResponse, fullUrl)) {
                        requestResponse.onSuccess(result)
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                    requestResponse.onFailure(code, msg)
                }
            }
        )
    }
}
