package unnamed;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.blizzard.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's requests that carry the device params (DeviceParamBuilder) to the app's server, and reads the
 * answer as the type the response callback takes.
 */
public class ModuleInitializer {
    static Application application;
    final DeviceParamBuilder builder;

    ModuleInitializer(DeviceParamBuilder builder) {
        this.builder = builder;
    }

    public static void init(Application app) {
        application = app;
    }

    public static ModuleInitializer create(DeviceParamBuilder builder) {
        return new ModuleInitializer(builder);
    }

    /** POSTs the device params to the builder's path; answers on the main thread. */
    public <T> void send(IResponse<T> response) {
        String body = DeviceParamBuilder.buildDeviceJson(application).toString();
        String url = DeviceParamBuilder.appendNetworkPath(builder.path);
        MainThreadRunner.runInBackground(() -> {
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(MediaType.get("application/json"), body)).build();
            try (Response r = TabApiClient.CLIENT.newCall(request).execute()) {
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

    /** The T of the callback's IResponse<T>. */
    static Type answerType(IResponse<?> response) {
        for (Type type : response.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == IResponse.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
