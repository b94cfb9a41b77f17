package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Makes OkHttp clients whose response bodies report their progress to a DownloadCallback, once per sampling
 * period: SpeedTestManager reads each progress call as one period and its bytes read so far, and its listener
 * takes the figure as bytes per second (its defaults, 1000 samples within a 1005 s timeout, give one a second).
 */
public final class ProgressClients {
    private static final long PERIOD_MS = 1000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "progress-period");
        thread.setDaemon(true);
        return thread;
    });

    private ProgressClients() {}

    public static OkHttpClient withListener(OkHttpClient client, DownloadCallback callback) {
        return client.newBuilder().addNetworkInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            int code = response.code();
            long length = response.body() == null ? -1 : response.body().contentLength();
            MAIN.post(() -> callback.onStart(code, 0, length, false));
            if (response.body() == null) return response;
            PeriodReporter reporter = new PeriodReporter(chain.call(), code, length, callback);
            return response.newBuilder().body(new ProgressResponseBody(response.body(), reporter)).build();
        }).build();
    }

    /**
     * Takes each read of the body and reports the bytes read so far at the end of each period from the response's
     * start. At the body's end it reports the bytes read counted over whole periods, so that a last partial period,
     * or a body shorter than one period, gives the same bytes a period as the transfer's rate.
     */
    private static final class PeriodReporter implements ProgressListener {
        private final Call call;
        private final int code;
        private final long contentLength;
        private final DownloadCallback callback;
        private final long startNanos = System.nanoTime();
        private long bytesRead;
        private int periods;
        private ScheduledFuture<?> timer;

        PeriodReporter(Call call, int code, long contentLength, DownloadCallback callback) {
            this.call = call;
            this.code = code;
            this.contentLength = contentLength;
            this.callback = callback;
            timer = TIMER.scheduleAtFixedRate(this::endPeriod, PERIOD_MS, PERIOD_MS, TimeUnit.MILLISECONDS);
        }

        private synchronized void endPeriod() {
            if (timer == null) return;
            if (call.isCanceled()) {
                stop();
                return;
            }
            periods++;
            long bytes = bytesRead;
            MAIN.post(() -> callback.onProgress(code, bytes, contentLength, false));
        }

        @Override
        public synchronized void onProgress(long bytesRead, long contentLength, boolean done) {
            this.bytesRead = bytesRead;
            if (!done || timer == null) return;
            stop();
            long elapsedMs = Math.max(1, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos));
            long bytes = (long) ((double) bytesRead * (periods + 1) * PERIOD_MS / elapsedMs);
            MAIN.post(() -> {
                callback.onProgress(code, bytes, contentLength, true);
                callback.onFinish(code, bytes, contentLength, true);
            });
        }

        private void stop() {
            timer.cancel(false);
            timer = null;
        }
    }
}
