/*
 * One OkHttpClient is built when the class loads, so every caller shares its connection pool and
 * timeouts.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The one OkHttp client the downloads share (FileDownloader). */
public class HttpClientProvider {
    /**
     * A connect may take up to 15 s, and each socket read up to 30 s.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static OkHttpClient getClient() {
        return client;
    }
}
