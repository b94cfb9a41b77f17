/*
 * Sends three kinds of OkHttp calls through TabApiClient's client on the background pool and
 * reports results through runOnMain to an IResponse. post(url).put(...).enqueue sends a JSON body
 * and unwraps a code/msg/data envelope. create(builder).send posts the device params to the
 * builder's path and reads the whole answer as T, and request(url).enqueue does the same for a
 * GET. answerType picks T from the callback's declared generic interface, and init must store the
 * Application before send runs.
 */
package unnamed;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.blizzard.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's requests that carry the device params (DeviceParamBuilder) to the app's server, and reads the
 * answer as the type the response callback takes; and the app's JSON request post(url).put(key, value).enqueue(r).
 */
public class ModuleInitializer {
    static Application application;
    final DeviceParamBuilder builder;
    final String url;
    private final JSONObject body = new JSONObject();

    /**
     * Used by create: this sender has no url of its own, because its target comes from the
     * builder's path.
     */
    ModuleInitializer(DeviceParamBuilder builder) {
        this.builder = builder;
        this.url = null;
    }

    /**
     * Used by post: this sender has no builder, and its body starts empty and fills through put.
     */
    private ModuleInitializer(String url) {
        this.builder = null;
        this.url = url;
    }

    public static ModuleInitializer post(String url) {
        return new ModuleInitializer(url);
    }

    /**
     * Returns this so calls can chain, and a repeated key replaces the earlier value.
     */
    public ModuleInitializer put(String key, Object value) {
        body.put(key, value);
        return this;
    }

    /**
     * POSTs the put values to the url; the server answers {code, msg, data}, code 0 being success; data is read as
     * the type that the IResponse names and handed over on the main thread.
     */
    public <T> void enqueue(IResponse<T> response) {
        Type type = answerType(response);
        // The body is serialized here, on the calling thread, so puts made after enqueue don't
        // reach this request.
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), body.toJSONString())).build();
        MainThreadRunner.runInBackground(() -> {
            try (Response r = TabApiClient.CLIENT.newCall(request).execute()) {
                String text = r.body() != null ? r.body().string() : "";
                JSONObject json;
                // A body that is not JSON becomes null and is reported with the HTTP status code
                // and message, not thrown.
                try {
                    json = JSON.parseObject(text);
                } catch (RuntimeException e) {
                    json = null;
                }
                if (json == null) {
                    String code = String.valueOf(r.code()), message = r.message();
                    MainThreadRunner.runOnMain(() -> response.onFailure(code, message));
                } else if (json.getIntValue("code") != 0) {
                    String code = json.getString("code"), msg = json.getString("msg");
                    MainThreadRunner.runOnMain(() -> response.onFailure(code, msg));
                } else {
                    // Only the data field is converted to the callback's type.
                    T data = json.getObject("data", type);
                    MainThreadRunner.runOnMain(() -> response.onSuccess(data));
                }
            } catch (Exception e) {
                // Network, read or parse errors report code "-1" with the exception message, or
                // "null" when it has none.
                MainThreadRunner.runOnMain(() -> response.onFailure("-1", String.valueOf(e.getMessage())));
            }
        });
    }

    /**
     * Must run before send, which builds the device params from this Application.
     */
    public static void init(Application app) {
        application = app;
    }

    public static ModuleInitializer create(DeviceParamBuilder builder) {
        return new ModuleInitializer(builder);
    }

    /** POSTs the device params to the builder's path; answers on the main thread. */
    public <T> void send(IResponse<T> response) {
        // The body and url are built on the calling thread, and only the call and the parse run in
        // the background.
        String body = DeviceParamBuilder.buildDeviceJson(application).toString();
        String url = DeviceParamBuilder.appendNetworkPath(builder.path);
        MainThreadRunner.runInBackground(() -> {
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(MediaType.get("application/json"), body)).build();
            try (Response r = TabApiClient.CLIENT.newCall(request).execute()) {
                // A non-2xx answer reports the HTTP code and reason phrase, and unlike enqueue, no
                // code/msg envelope is read on success.
                if (!r.isSuccessful()) {
                    String code = String.valueOf(r.code()), message = r.message();
                    MainThreadRunner.runOnMain(() -> response.onFailure(code, message));
                    return;
                }
                T result = JSON.parseObject(r.body().string(), answerType(response));
                MainThreadRunner.runOnMain(() -> response.onSuccess(result));
            } catch (Exception e) {
                MainThreadRunner.runOnMain(() -> response.onFailure("-1", String.valueOf(e.getMessage())));
            }
        });
    }

    /** A GET of url whose JSON answer is read as the T of the IResponse<T> that enqueue is given. */
    public static <T> ServerRequest<T> request(String url) {
        // Only stores the url; nothing is sent until enqueue.
        return new ServerRequest<>(url);
    }

    public static class ServerRequest<T> {
        final String url;

        ServerRequest(String url) {
            this.url = url;
        }

        /** Answers on the main thread. */
        public void enqueue(IResponse<T> response) {
            MainThreadRunner.runInBackground(() -> {
                try (Response r = TabApiClient.CLIENT.newCall(new Request.Builder().url(url).get().build()).execute()) {
                    // The body is read before the status check so that a failure can pass the
                    // server's text as its message.
                    String body = r.body() == null ? "" : r.body().string();
                    if (!r.isSuccessful()) {
                        String code = String.valueOf(r.code());
                        MainThreadRunner.runOnMain(() -> response.onFailure(code, body));
                        return;
                    }
                    T result = JSON.parseObject(body, answerType(response));
                    MainThreadRunner.runOnMain(() -> response.onSuccess(result));
                } catch (Exception e) {
                    MainThreadRunner.runOnMain(() -> response.onFailure("-1", String.valueOf(e.getMessage())));
                }
            });
        }
    }

    /** The T of the callback's IResponse<T>. */
    static Type answerType(IResponse<?> response) {
        // Walks the callback's class and its superclasses, checking directly implemented
        // interfaces for IResponse<X>; e.g. an anonymous new IResponse<List<Foo>>(){} yields
        // List<Foo>.
        for (Class<?> c = response.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == IResponse.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        // When no IResponse<X> is found, Object.class makes fastjson return its generic JSON
        // structures.
        return Object.class;
    }
}
