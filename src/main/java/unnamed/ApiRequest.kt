/*
 * Holds the settings of one network request: URL, request type code, optional parameter map, host,
 * body flag and a response callback typed by T. It can be made with the public constructor or
 * through the nested Builder, whose build() hands the builder to the private constructor, which
 * copies each field across. Builder setters return the same builder, so calls chain in any order,
 * but response must be set before build().
 */
package unnamed

import com.blizzard.tool.network.response.IResponse

class ApiRequest<T>(
    val mUrl: String,
    val mRequestType: Int,
    val mParam: Map<String, Any>?,
    var mHost: String,
    var mBodyNeedData: Boolean,
    val mResponse: IResponse<T>
) {

    class Builder<T> {
        var url: String = ""

        /**
         * Computed once when each Builder is created; host() then replaces it.
         */
        var host: String = DeviceParamBuilder.getNetworkType(DebugFlags.isEnabled())

        var params: Map<String, Any>? = null

        var requestType: Int = 1

        /**
         * If response() was never called, build() throws UninitializedPropertyAccessException when
         * this is read.
         */
        lateinit var response: IResponse<T>

        /**
         * Has no chaining setter, so it is assigned directly.
         */
        var bodyNeedData: Boolean = false

        fun requestType(requestType: Int): Builder<T> {
            this.requestType = requestType
            return this
        }

        fun response(response: IResponse<T>): Builder<T> {
            this.response = response
            return this
        }

        fun params(params: Map<String, Any>): Builder<T> {
            this.params = params
            return this
        }

        fun host(host: String): Builder<T> {
            this.host = host
            return this
        }

        fun url(url: String): Builder<T> {
            this.url = url
            return this
        }

        fun build(): ApiRequest<T> = ApiRequest(this)
    }

    private constructor(builder: Builder<T>) : this(
        builder.url, builder.requestType, builder.params, builder.host,
        builder.bodyNeedData, builder.response
    )

    override fun toString(): String = StringDecoder.decode("") + mUrl +
            StringDecoder.decode("") + mRequestType +
            StringDecoder.decode("") + mParam +
            StringDecoder.decode("") + mHost +
            StringDecoder.decode("") + mResponse + ")"

    companion object
}
