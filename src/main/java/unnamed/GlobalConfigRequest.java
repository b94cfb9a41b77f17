/*
 * Fetches a global strategy config with Volley. It builds a URL from a fixed host, a path and
 * report parameters, then POSTs a protobuf request holding the operation count and the user's
 * supported group packages. The protobuf response is converted to StrategyConfig for the caller's
 * success listener, while failures go to the caller's error listener unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.cyridor.yun.component.beans.pb.GlobalConfigBeanPb;

public class GlobalConfigRequest extends BaseVolleyHelper {

    public static final String tag = StringDecryptor.decrypt("");

    public GlobalConfigRequest(Context context) {
        super(context);
    }

    /**
     * Overrides the BaseVolleyHelper host with a fixed string from StringDecryptor.
     */
    @Override
    public String getBaseHost() {
        long startTime = System.currentTimeMillis();
        String returns = StringDecryptor.decrypt("");
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1716793233493L) {
            System.out.println(timeCost + "");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return returns;
    }

    public String buildRequestUrl(String path) {
        long startTime = System.currentTimeMillis();
        // The URL combines the key from ReportParamsUtils.getSceneNetModeBrandKey with the host
        // and path, through concatWithTimestamp.
        String returns = ReportParamsUtils.concatWithTimestamp(ReportParamsUtils.getSceneNetModeBrandKey(), getBaseHost(), path);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1716793233493L) {
            System.out.println(timeCost + "");
        }

        if (2 * Math.pow(2, 25) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return returns;
    }

    public void requestConfig(Response.Listener<StrategyConfig> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildRequestUrl(StringDecryptor.decrypt(""));

        // The count from AlgStrategyManager is narrowed to int by the cast before it is placed in
        // the request.
        GlobalConfigBeanPb.Req.Builder builder = GlobalConfigBeanPb.Req.newBuilder().setOperationCount((int) AlgStrategyManager.getInstance().getCount()).setSupportGroupPackages(AppInitHelper.peekUser().getGroupPackages());

        // The retry policy allows at most two attempts. The first waits 10000 ms, and the retry
        // waits 20000 ms, because Volley adds the timeout times the 1.0 multiplier. requestConfig
        // returns after execute, and results arrive only through the listeners.
        ProtoRequest.create(AppInitHelper.getApp(), GlobalConfigBeanPb.Resp.getDefaultInstance()).setRequestMessage(builder.build())
                .setUrl(url)
                .setMethod(Request.Method.POST)
                .setSuccessListener(resp -> {
                    long callbackStart = System.currentTimeMillis();
                    // A null listener is allowed, in which case the response is neither converted
                    // nor delivered.
                    if (successListener != null) {
                        successListener.onResponse(ConfigConverter.convert(resp));
                    }

                    long callbackEnd = System.currentTimeMillis();
                    long callbackCost = callbackEnd - callbackStart;
                    if (callbackCost > 1716793233493L) {
                        System.out.println(callbackCost + "");
                    }

                    for (int i = 0; i < 10; i++) {

                    }
                })
                .setErrorListener(errorListener)
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F))
                .build().execute();

        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1716793233493L) {
            System.out.println(timeCost + "");
        }

        if (2 * Math.pow(2, 25) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
