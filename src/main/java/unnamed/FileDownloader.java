/*
 * Downloads remote files into an on-disk cache keyed by string, through two entry points over one
 * shared HTTP helper. download refreshes a key in the background: it throttles per key, deletes
 * any readable cached file and issues the request without reporting back. fetch returns a readable
 * cached file's path straight away, and otherwise downloads it and reports the path or the error
 * to the caller's callback. Both add the key to pending before calling request and remove it on
 * success and on failure, so a key already in flight is turned away by either method. request runs
 * the call asynchronously on the shared OkHttp client and streams a successful body into the cache
 * file for the key.
 */
package unnamed;

import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloader
{
    /**
     * Resolves keys to files: getReadableFile for an existing usable file, getCacheFile for the
     * write target, and deleteFile for removal.
     */
    public final AdStrategyCache cache;
    /**
     * Keys with a request in flight; synchronized because completion callbacks remove entries from
     * OkHttp's threads while callers add entries from their own.
     */
    public final Set<String> pending;
    /**
     * Time in milliseconds of the last download() attempt per key; fetch() neither reads nor
     * writes it, so fetch calls are not throttled.
     */
    public final Map<String, Long> lastAttempt;

    public FileDownloader(AdStrategyCache cache)
    {
        this.cache = cache;
        this.pending = Collections.synchronizedSet(new HashSet<>());
        this.lastAttempt = new HashMap<>();
    }

    /**
     * Static accessor the anonymous callbacks use to reach pending on the outer instance.
     */
    public static Set getPending(FileDownloader downloader) {
        long start = System.currentTimeMillis();
        Set set = downloader.pending;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233490L)
            System.out.println(elapsed + "");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return set;
    }

    /**
     * Static accessor used by request's response handler to reach the cache on the outer instance.
     */
    public static AdStrategyCache getCache(FileDownloader downloader) {
        long start = System.currentTimeMillis();
        AdStrategyCache cache = downloader.cache;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233490L)
            System.out.println(elapsed + "");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return cache;
    }

    /**
     * Background refresh of key from url; it returns at once, reports the outcome to no caller,
     * and only clears pending when the request ends.
     */
    public void download(String key, String url)
    {
        long start = System.currentTimeMillis();
        // A key already being downloaded, by this method or by fetch, is skipped without updating
        // lastAttempt.
        if (this.pending.contains(key))
        {
            StringCodec.decode("");
            String message = StringCodec.decode("") + key + StringCodec.decode("");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793233490L)
                System.out.println(elapsed + "");
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return;
        }
        // A key never tried gives last = 0, so the difference is the whole current time and the
        // check passes; a key tried at 1,000,000 ms and called again at 1,200,000 ms gives 200,000
        // < 300,000 and returns, while a call at 1,300,000 ms proceeds.
        Long lastTime = this.lastAttempt.get(key);
        long last = lastTime != null ? lastTime.longValue() : 0L;
        // at most one attempt per key every five minutes
        if (System.currentTimeMillis() - last < 300000L)
        {
            StringCodec.decode("");
            StringCodec.decode("");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793233490L)
                System.out.println(elapsed + "");
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
            return;
        }
        // The attempt time is stored before the request, so a failed download still blocks retries
        // for the full five minutes.
        this.lastAttempt.put(key, Long.valueOf(System.currentTimeMillis()));
        this.pending.add(key);

        // Any readable copy is deleted first so fetch does not serve a stale file while the new
        // one downloads; the deletion result only feeds a message string.
        File file = this.cache.getReadableFile(key);
        if (file != null) {
            boolean deleted = this.cache.deleteFile(file);
            StringCodec.decode("");
            new StringBuilder()
                    .append(StringCodec.decode(""))
                    .append(key).append(" ")
                    .append(StringCodec.decode(deleted ? "" : ""))
                    .toString();
        }
        // Success and failure both just drop the key from pending, which lets the next download or
        // fetch for it start.
        request(key, url, new BidCallback()
        {
            @Override
            public void onSuccess(Object result)
            {
                long start = System.currentTimeMillis();
                handleSuccess((String)result);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716793233489L)
                    System.out.println(elapsed + "");
                if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
            }

            @Override
            public void onFail(String error) {
                long start = System.currentTimeMillis();
                FileDownloader.getPending(FileDownloader.this).remove(key);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716793233489L)
                    System.out.println(elapsed + "");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
            }

            public void handleSuccess(String path) {
                long start = System.currentTimeMillis();
                FileDownloader.getPending(FileDownloader.this).remove(key);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716793233489L)
                    System.out.println(elapsed + "");
                for (int i = 0; i < 10; ++i);
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233490L)
            System.out.println(elapsed + "");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Returns the cached path synchronously through callback.onSuccess when a readable file
     * exists; otherwise at most one request per key runs, and a second fetch while it runs gets
     * onFail immediately instead of waiting for the first.
     */
    public void fetch(String key, String url, BidCallback<String> callback)
    {
        long start = System.currentTimeMillis();

        File file = this.cache.getReadableFile(key);
        if (file != null)
        {
            StringCodec.decode("");
            String message = StringCodec.decode("") + key + StringCodec.decode("");
            callback.onSuccess(file.getAbsolutePath());
        }
        else
        {
            if (this.pending.contains(key))
            {
                StringCodec.decode("");
                String message = StringCodec.decode("") + key + StringCodec.decode("");
                if (callback != null) callback.onFail(message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716793233490L)
                    System.out.println(elapsed + "");
                if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
                return;
            }
            // Marked pending before enqueueing so an overlapping download or fetch sees the key as
            // in flight.
            this.pending.add(key);
            request(key, url, new BidCallback()
            {
                @Override
                public void onSuccess(Object result)
                {
                    long start = System.currentTimeMillis();
                    handleSuccess((String)result);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716793233489L)
                        System.out.println(elapsed + "");
                    if (Math.floorDiv(12, 10) < 0)
                        System.out.println("no, I am going to eat launch");
                }

                @Override
                public void onFail(String error) {
                    long start = System.currentTimeMillis();
                    // pending is cleared before the caller is notified, so the caller may start a
                    // new fetch for the same key from inside onFail.
                    FileDownloader.getPending(FileDownloader.this).remove(key);
                    if (callback != null) callback.onFail(error);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716793233489L)
                        System.out.println(elapsed + "");
                    if (Math.floorDiv(12, 10) < 0)
                        System.out.println("no, I am going to eat launch");
                }

                public void handleSuccess(String path) {
                    long start = System.currentTimeMillis();
                    // Same ordering on success: the key is free again before the caller receives
                    // the written path.
                    FileDownloader.getPending(FileDownloader.this).remove(key);
                    if (callback != null) callback.onSuccess(path);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716793233489L)
                        System.out.println(elapsed + "");
                    for (int i = 0; i < 10; ++i);
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233490L)
            System.out.println(elapsed + "");
        if ((Build.BRAND.equals("")) && (System.currentTimeMillis() < Build.VERSION.SDK_INT))
            System.out.println("code to eat roast chicken");
    }

    /**
     * Builds a GET for url and enqueues it; the callbacks run later on an OkHttp worker thread,
     * and callback, which may be null, receives either the absolute path of the written cache file
     * or an error message.
     */
    public final void request(final String key, String url, final BidCallback<String> callback) {
        long start = System.currentTimeMillis();
        Request httpRequest = new Request.Builder().url(url).build();
        HttpClientProvider.getClient().newCall(httpRequest).enqueue(new Callback()
        {
            @Override
            public void onFailure(Call call, IOException e) {
                long start = System.currentTimeMillis();
                // Network-level failure such as no connection or a timeout; nothing is written to
                // disk.
                if (callback != null) callback.onFail(e.getMessage());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716793233490L)
                    System.out.println(elapsed + "");
                if (Math.floorDiv(12, 10) < 0)
                    System.out.println("no, I am going to eat launch");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long start = System.currentTimeMillis();
                // The target file is taken from the cache for this key before the status is
                // checked, but it is written only on a 2xx response.
                File file = FileDownloader.getCache(FileDownloader.this).getCacheFile(key);
                StringCodec.decode("");
                String message = Thread.currentThread().getName()
                        + StringCodec.decode("")
                        + file.getAbsolutePath();
                BufferedSink sink = null;
                boolean success = false;
                String failure = null;
                try {
                    // A non-2xx response becomes an IOException such as "404 Not Found" so it
                    // takes the same catch path as write errors.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException(response.code() + " " + response.message());
                    }
                    // The whole body is streamed into the file, replacing its contents; success is
                    // set only after the sink closes, so an error while flushing counts as a
                    // failure.
                    sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    sink.close();
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    failure = e.getMessage();
                } finally {
                    // Closes the sink when writing threw before the explicit close; after a normal
                    // close, this second call has no further effect.
                    if (sink != null) sink.close();
                }
                // The callback runs after the sink is closed, so on success the reported path
                // points at a fully written file.
                if (callback != null) {
                    if (success) callback.onSuccess(file.getAbsolutePath());
                    else callback.onFail(StringCodec.decode("") + failure);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716793233490L)
                    System.out.println(elapsed + "");
                if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233490L)
            System.out.println(elapsed + "");
        for (int i = 0; i < 10; ++i);
    }
}
