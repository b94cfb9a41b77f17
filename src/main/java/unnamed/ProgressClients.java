/*
 * Gives a copy of a client with a network interceptor added, so each response reports its start,
 * read progress and finish to a DownloadCallback, with every call posted to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/** Makes OkHttp clients whose response bodies report their progress to a DownloadCallback. */
public final class ProgressClients {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ProgressClients() {}

    public static OkHttpClient withListener(OkHttpClient client, DownloadCallback callback) {
        // newBuilder leaves the given client unchanged and returns a separate one.
        return client.newBuilder().addNetworkInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            int code = response.code();
            long length = response.body() == null ? -1 : response.body().contentLength();
            // Posted before the body is read; the length is -1 when there is no body or its size
            // is unknown.
            MAIN.post(() -> callback.onStart(code, 0, length, false));
            if (response.body() == null) return response;
            ProgressListener listener = (bytesRead, contentLength, done) -> MAIN.post(() -> {
                callback.onProgress(code, bytesRead, contentLength, done);
                // onFinish follows only the done report, after that report's onProgress.
                if (done) callback.onFinish(code, bytesRead, contentLength, true);
            });
            return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
        }).build();
    }
}
