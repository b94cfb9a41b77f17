/*
 * Sends three kinds of POST requests through ApiRequest2 and reports each outcome through Volley
 * listeners, with helpers that build and read error objects. sendRequest, sendJsonRequest and
 * sendCheckedRequest share one shape: if isWeChatInstalled returns false they fail with code 2000;
 * otherwise they fill a JSON body from the request object, take the URL from a ConfigLoader
 * getter, parse the response with JsonModelParser, and route the result to listener or
 * errorListener. createError builds the local failures, and getErrorCode2 and getErrorMessage turn
 * any VolleyError, including those, back into a code and a message. No state is kept between
 * calls.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.net.StarbabaServerError;

import org.json.JSONObject;

// 请求发送器
public class RequestHelper {

    /**
     * 发送请求，解析结果后回调 listener
     */
    public static void sendRequest(Context context, AdRequest2 request,
                                   Response.Listener<AdData2> listener, Response.ErrorListener errorListener) {
        long bi = System.currentTimeMillis();
        // Only the request uses this context; the install check below asks the application object
        // instead.
        Context targetContext = WxMiniProgramUtils.getSafeContext(context);

        // When the check fails, errorListener gets code 2000 directly on the calling thread,
        // listener is never called, and no request is built or sent.
        if (!WxMiniProgramUtils.isWeChatInstalled(WxMiniProgramUtils.getApplication())) {
            if (errorListener != null) {
                errorListener.onErrorResponse(createError(2000, StringDecoder.decode("")));
            }

            long ed = System.currentTimeMillis();
            if (ed-bi > 1716793234450L){
                System.out.println(ed-bi+"");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return;
        }


        // Each sender reads its URL from a different ConfigLoader getter: secondary here, fallback
        // in sendJsonRequest, primary in sendCheckedRequest.
        String baseUrl = ConfigLoader.getSecondaryValue();
        JSONObject params = new JSONObject();

        // With a null request the body stays an empty JSON object and is still posted. All puts
        // share one try, so if any put throws, the later fields are skipped silently and the
        // partial body is sent.
        if (request != null) {
            try {
                params.put(StringDecoder.decode(""), request.getAppId());
                params.put(StringDecoder.decode(""), request.getAdType());
                params.put(StringDecoder.decode(""), request.getAppVersion());
                params.put(StringDecoder.decode(""), request.getPlatform());
                // The memory figure comes from WxMiniProgramUtils, not from request, yet it is
                // added only when request is non-null.
                params.put(StringDecoder.decode(""), WxMiniProgramUtils.getTotalMemory());
            } catch (Exception e) {
            }
        }

        // The retry policy sets a first timeout of 30000 ms and 3 retries, so up to 4 attempts.
        // Volley's DefaultRetryPolicy adds the current timeout times 1.0 on each retry, so the
        // timeouts run 30000, 60000, 120000 and 240000 ms.
        ApiRequest2 apiRequest = ApiRequest2.newInstance(targetContext)
                .setUrl(baseUrl)
                .setParams(params)
                .setMethod(Request.Method.POST)
                .setListener(response -> {

                    long s = System.currentTimeMillis();
                    AdData2 adData = JsonModelParser.parseRecord(response, true);

                    // Success needs both a parsed record and a non-empty id. A null result and an
                    // empty id both become error code 2101, so listener only ever receives records
                    // that have an id.
                    if (adData != null && !TextUtils.isEmpty(adData.getId())) {
                        if (listener != null) {
                            listener.onResponse(adData);
                        }
                    } else {
                        // 解析失败
                        if (errorListener != null) {
                            errorListener.onErrorResponse(createError(2101, StringDecoder.decode("")));
                        }
                    }

                    long es = System.currentTimeMillis();
                    if (es-s > 1716793234450L){
                        System.out.println(es-s+"");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }

                })
                .setErrorListener(error -> {

                    long s = System.currentTimeMillis();
                    // 请求失败，转交错误回调
                    if (errorListener != null) {
                        // Failures are forwarded unchanged. getErrorCode2 then yields the error's
                        // own code for a server error object, the HTTP status when networkResponse
                        // is present, and 2100 otherwise.
                        errorListener.onErrorResponse(error);
                    }
                    long es = System.currentTimeMillis();
                    if (es-s > 1716793234450L){
                        System.out.println(es-s+"");
                    }
                    for (int i = 0;i < 10;i++){

                    }

                })
                .setRetryPolicy(new DefaultRetryPolicy(
                        30000, // 30秒超时
                        3,
                        1.0f
                ))
                .build();

        // The method returns nothing, so results reach the caller only through the two listeners.
        apiRequest.execute();

        long ei = System.currentTimeMillis();
        if (ei-bi > 1716793234450L){
            System.out.println(ei-bi+"");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Builds the error object that all three senders hand to errorListener for local failures:
     * 2000 when isWeChatInstalled fails, 2101 when parsing fails, and the result's own code in
     * sendCheckedRequest. getErrorCode2 and getErrorMessage read these fields back.
     */
    public static StarbabaServerError createError(int errorCode, String message) {
        long bi = System.currentTimeMillis();
        StarbabaServerError error = new StarbabaServerError();
        error.setErrorCode(errorCode);
        error.setMessage(message);
        long ei = System.currentTimeMillis();
        if (ei-bi > 1716793234450L){
            System.out.println(ei-bi+"");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return error;
    }

    /**
     * error_code 提取
     */
    public static int getErrorCode2(VolleyError error) {
        // Checks run in a fixed order: null, then the server error type, then networkResponse,
        // then the default. For example, createError(2101, m) gives 2101, a plain VolleyError
        // carrying a 500 response gives 500, and one with neither gives 2100. Because of this
        // order, a server error object that also had networkResponse set reports its own code, not
        // the status.
        long bi = System.currentTimeMillis();
        if (error == null) {
            long ei = System.currentTimeMillis();
            if (ei-bi > 1716793234450L){
                System.out.println(ei-bi+"");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            // Null maps to 2100, the same code as the unmatched case below, which is distinct from
            // the 2101 used for parse failures.
            return 2100;
        }

        // 自定义错误（StarbabaServerError）
        if (error instanceof StarbabaServerError) {
            int errorCode = ((StarbabaServerError) error).getErrorCode();
            long ei = System.currentTimeMillis();
            if (ei-bi > 1716793234450L){
                System.out.println(ei-bi+"");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return errorCode;
        }

        // 兼容Volley原生网络错误（StatusCode）
        if (error.networkResponse != null) {
            int statusCode = error.networkResponse.statusCode;
            long ei = System.currentTimeMillis();
            if (ei-bi > 1716793234450L){
                System.out.println(ei-bi+"");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return statusCode;
        }

        // 默认返回 2100
        long ei = System.currentTimeMillis();
        if (ei-bi > 1716793234450L){
            System.out.println(ei-bi+"");
        }
        for (int i = 0;i < 10;i++){

        }

        return 2100;
    }

    /**
     * error_message 提取
     */
    public static String getErrorMessage(VolleyError error) {

        // Mirrors getErrorCode2 branch for branch, so a code and a message read from the same
        // error come from the same source. The null case and the unmatched case return whatever
        // StringDecoder.decode produces.
        long bi = System.currentTimeMillis();
        if (error == null) {
            String emptyString = StringDecoder.decode("");

            long ei = System.currentTimeMillis();
            if (ei-bi > 1716793234450L){
                System.out.println(ei-bi+"");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return emptyString;
        }

        // 自定义错误（StarbabaServerError）
        if (error instanceof StarbabaServerError) {
            // For errors from the business branch of sendCheckedRequest, this is the message field
            // of the parsed result.
            String errorMessage = ((StarbabaServerError) error).getMessage();

            long ei = System.currentTimeMillis();
            if (ei-bi > 1716793234450L){
                System.out.println(ei-bi+"");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return errorMessage;
        }

        if (error.networkResponse != null) {
            // This branch returns the VolleyError's throwable message, not its HTTP status, and
            // Throwable.getMessage may be null.
            String statusCode = error.getMessage();

            long ei = System.currentTimeMillis();
            if (ei-bi > 1716793234450L){
                System.out.println(ei-bi+"");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return statusCode;
        }

        String emptyString = StringDecoder.decode("");
        long ei = System.currentTimeMillis();
        if (ei-bi > 1716793234450L){
            System.out.println(ei-bi+"");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return emptyString;
    }

    /**
     * Follows the same flow as sendRequest, with an ItemParams body and the fallback URL. The
     * parsed record serves only as a check: listener receives the raw response JSONObject, and the
     * record's id is not examined.
     */
    public static void sendJsonRequest(Context context, ItemParams itemParams,
                                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long bi = System.currentTimeMillis();
        Context targetContext = WxMiniProgramUtils.getSafeContext(context);

        if (!WxMiniProgramUtils.isWeChatInstalled(WxMiniProgramUtils.getApplication())) {
            if (errorListener != null) {
                errorListener.onErrorResponse(createError(2000, StringDecoder.decode("")));
            }
            long ei = System.currentTimeMillis();
            if (ei-bi > 1716793234450L){
                System.out.println(ei-bi+"");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return;
        }

        String baseUrl = ConfigLoader.getFallbackValue();
        JSONObject params = new JSONObject();

        // Six fields from itemParams go into the body under keys from StringDecoder.decode. As in
        // sendRequest, one try covers all the puts, and a null itemParams sends an empty object.
        if (itemParams != null) {
            try {
                params.put(StringDecoder.decode(""), itemParams.getId());
                params.put(StringDecoder.decode(""), itemParams.getName());
                params.put(StringDecoder.decode(""), itemParams.getType());
                params.put(StringDecoder.decode(""), itemParams.getValue());
                params.put(StringDecoder.decode(""), itemParams.getCategory());
                params.put(StringDecoder.decode(""), itemParams.getExtra());
            } catch (Exception e) {
            }
        }

        // Uses the same POST setup and retry policy as sendRequest, so up to 4 attempts with
        // timeouts doubling from 30000 ms.
        ApiRequest2 apiRequest = ApiRequest2.newInstance(targetContext)
                .setUrl(baseUrl)
                .setParams(params)
                .setMethod(Request.Method.POST)
                .setListener(response -> {

                    long s = System.currentTimeMillis();
                    AdData2 adData = JsonModelParser.parseRecord(response, true);
                    // Only a null parse result becomes 2101 here; a record with an empty id still
                    // passes the raw response to listener.
                    if (adData != null) {
                        if (listener != null) {
                            listener.onResponse(response);
                        }
                    } else {
                        if (errorListener != null) {
                            errorListener.onErrorResponse(createError(2101, StringDecoder.decode("")));
                        }
                    }
                    long es = System.currentTimeMillis();
                    if (es-s > 1716793234450L){
                        System.out.println(es-s+"");
                    }
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }

                })
                .setErrorListener(error -> {
                    long s = System.currentTimeMillis();
                    if (errorListener != null) {
                        // Errors pass through unchanged, as in sendRequest.
                        errorListener.onErrorResponse(error);
                    }

                    long es = System.currentTimeMillis();
                    if (es-s > 1716793234450L){
                        System.out.println(es-s+"");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                })
                .setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f))
                .build();

        apiRequest.execute();

        long ei = System.currentTimeMillis();
        if (ei-bi > 1716793234450L){
            System.out.println(ei-bi+"");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }


    /**
     * Sends an order request to the primary URL and adds a business check after parsing. A result
     * counts as success only when its code is 200; any other code becomes an error carrying that
     * code and the result's message.
     */
    public static void sendCheckedRequest(Context context, OrderRequest orderRequest,
                                          Response.Listener<ApiResult> listener, Response.ErrorListener errorListener) {
        long bi = System.currentTimeMillis();
        Context targetContext = WxMiniProgramUtils.getSafeContext(context);

        if (!WxMiniProgramUtils.isWeChatInstalled(WxMiniProgramUtils.getApplication())) {
            if (errorListener != null) {
                errorListener.onErrorResponse(createError(2000, StringDecoder.decode("")));
            }
            long ei = System.currentTimeMillis();
            if (ei-bi > 1716793234450L){
                System.out.println(ei-bi+"");
            }
            for (int i = 0;i < 10;i++){

            }

            return;
        }

        String baseUrl = ConfigLoader.getPrimaryValue();
        JSONObject params = new JSONObject();

        // Five fields come from orderRequest and three from WxMiniProgramUtils: SDK type, app key
        // and elapsed time. All eight are skipped when orderRequest is null, and a put that throws
        // drops the fields after it.
        if (orderRequest != null) {
            try {
                params.put(StringDecoder.decode(""), orderRequest.getOrderNo());
                params.put(StringDecoder.decode(""), orderRequest.getAmount());
                params.put(StringDecoder.decode(""), WxMiniProgramUtils.getSdkType());
                params.put(StringDecoder.decode(""), orderRequest.getProductId());
                params.put(StringDecoder.decode(""), orderRequest.getSubject());
                params.put(StringDecoder.decode(""), WxMiniProgramUtils.getAppKey());
                params.put(StringDecoder.decode(""), orderRequest.getQuantity());
                params.put(StringDecoder.decode(""), WxMiniProgramUtils.getElapsedTime());
            } catch (Exception e) {
            }
        }

        // Uses the same POST setup and retry policy as the other senders.
        ApiRequest2 apiRequest = ApiRequest2.newInstance(targetContext)
                .setUrl(baseUrl)
                .setParams(params)
                .setMethod(Request.Method.POST)
                .setListener(response -> {
                    long s = System.currentTimeMillis();
                    // parseItem yields an ApiResult rather than a record; null means parsing
                    // failed and maps to 2101.
                    ApiResult result = JsonModelParser.parseItem(response);
                    if (result != null) {

                        // For example, a result with code 401 reaches errorListener as a server
                        // error whose getErrorCode2 is 401 and whose getErrorMessage is the
                        // result's message. Only code 200 reaches listener.
                        if (result.getCode() != 200) {
                            // 业务异常：以 result 的 code 和 message 构造 StarbabaServerError
                            if (errorListener != null) {
                                errorListener.onErrorResponse(createError(result.getCode(), result.getMessage()));
                            }
                        } else {
                            // 业务成功
                            if (listener != null) {
                                listener.onResponse(result);
                            }
                        }

                    } else {
                        // 解析失败
                        if (errorListener != null) {
                            errorListener.onErrorResponse(createError(2101, StringDecoder.decode("")));
                        }
                    }

                    long es = System.currentTimeMillis();
                    if (es-s > 1716793234450L){
                        System.out.println(es-s+"");
                    }
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }

                })
                .setErrorListener(error -> {
                    long s = System.currentTimeMillis();
                    if (errorListener != null) {
                        // Transport errors are forwarded unchanged and are kept apart from the
                        // business errors built above.
                        errorListener.onErrorResponse(error);

                    }
                    long es = System.currentTimeMillis();
                    if (es-s > 1716793234450L){
                        System.out.println(es-s+"");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }

                })
                .setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f))
                .build();

        // Results arrive only through the listeners, because the method returns nothing.
        apiRequest.execute();

        long ei = System.currentTimeMillis();
        if (ei-bi > 1716793234450L){
            System.out.println(ei-bi+"");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

}
