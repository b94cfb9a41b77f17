/*
 * Measures network quality in two parallel tasks: a ping command run on a background thread, and a
 * timed HTTP download of a URL. Configuration goes in through ConfigBuilder.build, and reset()
 * starts both tasks. Download progress feeds recordSample, which stores per-step rates in samples
 * and reports them to the ProgressListener. finishSampling ends the run once enough samples exist,
 * the body is done, the request fails or the timeout message fires. The ping output line is
 * delivered to the ResultCallback through uiHandler, and cancel() stops the call, the body reading
 * and any pending messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SpeedTestManager {

    /**
     * Used as the whole command line that PingWorker passes to Runtime.exec, so apply builds it
     * from a prefix plus the configured host.
     */
    public String host;
    public String url;
    public ProgressListener listener;
    /**
     * Most recent rate, computed as total bytes read divided by the number of samples taken so
     * far.
     */
    public long lastSample = 0;
    public int maxSamples;
    /**
     * Keys run from 0 to sampleIndex - 1 with no gaps, so finishSampling can read them by
     * position.
     */
    public SparseArray<Long> samples = new SparseArray<>();
    public int sampleIndex = 0;
    /**
     * Set by cancel(); it stops drainStream's read loop and makes a late timeout message do
     * nothing.
     */
    public boolean cancelled = false;
    public OkHttpClient client;
    public Call call;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates this manager, so the
     * timeout and failure messages are handled on that thread.
     */
    public Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // timeout message scheduled by startDownload
            if (1000 == msg.what) {
                if (!cancelled)
                    finishSampling(0, true);
            }
        }
    };
    public long timeoutMs;
    public ResultCallback callback;
    public Handler uiHandler = new Handler();

    public SpeedTestManager(){
        client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)     // 5 seconds
                .readTimeout(30, TimeUnit.SECONDS)       // 30 seconds
                .writeTimeout(2, TimeUnit.SECONDS)       // 2 seconds
                .build();
    }

    /**
     * Does nothing unless forceFinish is true; non-final progress calls pass false and keep the
     * run going.
     */
    public final void finishSampling(long totalBytesRead, boolean forceFinish) {
        if (forceFinish) {
            this.cancel();
            long totalSpeed = 0;
            for (int i = 0; i < samples.size(); i++)
                totalSpeed += samples.get(i);
            if (listener!= null){
                // Averages the stored samples, for example 1000 and 500 give 750 and 750 / 4 = 187
                // with integer division; with no samples it falls back to the raw byte count, then
                // to zero.
                if (samples.size() > 0)
                    listener.onFinish(totalSpeed/samples.size(), totalSpeed/samples.size()/ 4);
                else if (0 != totalBytesRead)
                    listener.onFinish(totalBytesRead, totalBytesRead / 4);
                else listener.onFinish(0,0);
                // Clearing the listener makes later finish calls silent, so onFinish is reported
                // once per run.
                listener = null;
                HandlerUtil.removeMessage(pollHandler,1000);
            }
        }
    }

    public final void recordSample(long totalBytesRead, boolean force){
        if (sampleIndex< maxSamples) {
            // Example: 3000 total bytes at the third sample (index 2) gives 3000 / 3 = 1000.
            lastSample = totalBytesRead / (sampleIndex + 1);
            samples.put(sampleIndex, lastSample);
            sampleIndex++;
            if (null!= listener)
                listener.onProgress(lastSample, lastSample/4);
        }
        // Called even after maxSamples is reached; from then on every progress call forces a
        // finish.
        finishSampling(totalBytesRead, sampleIndex>= maxSamples || force);
    }

    public final void startPing(String host){
        try {
            PingWorker pingWorker = new PingWorker(host){
                private void notifyResult(){
                    if (callback != null)
                        callback.onResult(getResult());
                }
                @Override
                public void run() {
                    super.run();
                    // The result is posted to uiHandler, so the callback runs on that handler's
                    // thread, and cancel() can drop it before it arrives.
                    uiHandler.post(()->notifyResult());
                }
            };
            new Thread(pingWorker).start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void startDownload(){
        // Arms the timeout: after timeoutMs the message with what 1000 forces finishSampling(0,
        // true).
        HandlerUtil.sendMessageDelayed(pollHandler,1000,timeoutMs);
        DownloadCallback downloadCallback = new DownloadCallback() {
            @Override
            public void onStart(int code, long bytesRead, long contentLength, boolean done) {
                super.onStart(code, bytesRead, contentLength, done);
                if (null != listener)
                    listener.onStart();
            }

            @Override
            public void onFinish(int code, long bytesRead, long contentLength, boolean done) {
                super.onFinish(code, bytesRead, contentLength, done);
                // Only a done transfer finishes; otherwise the call does nothing.
                finishSampling(bytesRead, done);
            }

            @Override
            public void onProgress(int code, long bytesRead, long contentLength, boolean done) {
                recordSample(bytesRead, done);
            }
        };

        Request request = new Request.Builder().url(url).cacheControl(CacheControl.FORCE_NETWORK).build();
        // Uses the client returned by ProgressClients.withListener for downloadCallback instead of
        // the plain client.
        call = ProgressClients.withListener(client, downloadCallback).newCall(request);
        call.enqueue(new Callback() {
            // Handled on pollHandler's thread, like the timeout, rather than on the network
            // callback thread.
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // finish now, as the timeout does
                HandlerUtil.sendMessageDelayed(pollHandler, 1000, 0);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (null != response.body()) {
                    // Reads the body and throws it away; the bytes are never stored.
                    drainStream(response.body().byteStream());
                }
            }
        });
    }

    public final void drainStream(InputStream in) throws IOException {
        byte[] buf = new byte[1024];
        // Reads in 1 KB chunks until the end of the stream, or until cancel() sets cancelled
        // between reads.
        while (!this.cancelled && in.read(buf, 0, buf.length) != -1) {}
    }

    /**
     * Must be called to start a run, because build() only copies settings. It clears the sample
     * state first, and the download starts only when a listener is set.
     */
    public void reset() {
        this.sampleIndex = 0;
        this.lastSample = 0;
        this.cancelled = false;
        this.samples = new SparseArray<>();
        startPing(host);
        if (null!= listener)
            startDownload();
    }

    public void cancel() {
        if (null != call)
            call.cancel();
        this.cancelled = true;
        HandlerUtil.removeMessage(pollHandler,1000);
        // Passing null removes every pending post, including a queued ping result.
        uiHandler.removeCallbacksAndMessages(null);
    }

    public interface ProgressListener{
        void onStart();
        void onFinish(long result, long byteSpeed);
        void onProgress(long result, long byteSpeed);
    }

    public interface ResultCallback{
        void onResult(String result);
    }

    public static class PingWorker implements Runnable {
        public final String command;
        public boolean success;
        public String result;

        public PingWorker(String command){
            this.command = command;
        }

        public void run(){
            try {
                // The command string comes straight from the manager's host field.
                Process proc = Runtime.getRuntime().exec(command);
                BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Takes the fifth space-free field of the first matching line. If no line
                    // matches, result stays null; if the split yields fewer than five fields, the
                    // exception is caught and success stays unset.
                    if(line.contains(StringDecoder.decode(""))){
                        setResult(line.split(StringDecoder.decode(""))[4]);
                        break;
                    }
                }
                // Success means the process exited with status 0.
                setSuccess(proc.waitFor() == 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

    }

    public static final class ConfigBuilder {
        public String host = StringDecoder.decode("");
        public static final String hostPrefix = StringDecoder.decode("");
        public static final String keySeparator = StringDecoder.decode("");
        public String url = StringDecoder.decode("");
        public int maxSamples = 1000;
        /**
         * 1005 * 1000 = 1,005,000 ms.
         */
        public long timeoutMs = 1005 * 1000;
        public SpeedTestManager.ProgressListener listener;
        public ResultCallback callback;

        public ConfigBuilder setListener(ProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public ConfigBuilder setCallback(ResultCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Copies only non-empty strings, non-zero numbers and non-null callbacks, so the manager
         * keeps its own default for anything left unset.
         */
        public final void apply(SpeedTestManager speedTestManager) {
            if(!TextUtils.isEmpty(host))
                speedTestManager.host = StringDecoder.decode("") + host;
            if (!TextUtils.isEmpty(url))
                speedTestManager.url = url;
            if (0 != maxSamples)
                speedTestManager.maxSamples = maxSamples;
            if (0 != timeoutMs)
                speedTestManager.timeoutMs = timeoutMs;
            if (null != callback)
                speedTestManager.callback = callback;
            if (null != listener)
                speedTestManager.listener = listener;
        }

        public ConfigBuilder setTimeoutMs(long timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public ConfigBuilder setMaxSamples(int maxSamples) {
            this.maxSamples = maxSamples;
            return this;
        }

        /**
         * Defaults go through SpeedTestSettings, which receives the decoded built-in values as its
         * argument.
         */
        public ConfigBuilder(){
            host = SpeedTestSettings.host(host);
            url = SpeedTestSettings.url(url);
        }

        public SpeedTestManager build() {
            SpeedTestManager mSpeedTestManager = new SpeedTestManager();
            apply(mSpeedTestManager);
            return mSpeedTestManager;
        }
    }

}
