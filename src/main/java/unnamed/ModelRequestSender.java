/*
 * Turns a body into JSON params, sends them through the helper's request builder, and passes each
 * answer to two listeners: the optional raw JSONObject listener, and respListener, which gets the
 * parsed bean wrapped with the raw response.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.common.base.net.BaseModel;

import org.json.JSONObject;

/**
 * Sends a helper's model request (BaseVolleyHelper.sendModelRequest) through its request builder: the body object as
 * JSON, the answer's data parsed into the bean class.
 */
public class ModelRequestSender {
    public static <T extends BaseModel> void send(BaseVolleyHelper helper, Object body, int method, String url, Class<T> clz,
                                                  ResponseListener<JSONObject> listener, ResponseListener<ResponseWrapper<T>> respListener) {
        JSONObject params;
        try {
            // A JSONObject body is used as is, and any other body goes through fastjson, with null
            // becoming an empty object; if conversion fails, only respListener hears of it and
            // nothing is sent.
            params = body instanceof JSONObject ? (JSONObject) body : new JSONObject(body == null ? "{}" : JSON.toJSONString(body));
        } catch (Exception e) {
            respListener.onFail(e.getMessage());
            return;
        }
        helper.buildFactory()
                .setUrl(url)
                .setMethod(method)
                .setJsonParams(params)
                .setSuccessListener(response -> {
                    // The raw listener hears first, so it still gets a success even when parsing
                    // the bean below fails.
                    if (listener != null) listener.onSuccess(response);
                    try {
                        respListener.onSuccess(new ResponseWrapper<>(JSON.parseObject(String.valueOf(response), clz), response));
                    } catch (Exception e) {
                        respListener.onFail(e.getMessage());
                    }
                })
                .setErrorListener(error -> {
                    if (listener != null) listener.onFail(error.getMessage());
                    respListener.onFail(error.getMessage());
                })
                .build()
                .execute();
    }
}
