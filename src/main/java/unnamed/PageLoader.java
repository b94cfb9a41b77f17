package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 根据缓存与网络响应选出可用的页面 ID，
 * 并通过 Callback2 将结果回传给调用方。
 */
public class PageLoader {

    public static final String EMP = StringDecoder.decode("");

    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final AtomicBoolean completed = new AtomicBoolean(false);

    public final List<Callback2> pendingCallbacks = new CopyOnWriteArrayList<>();

    public String currentPage = null;
    public final Set<String> pages = new CopyOnWriteArraySet<>();

    public PageLoader() { }

    public static final class Holder {
        public static final PageLoader INSTANCE = new PageLoader();

        public static PageLoader getInstance() {
            long startTime = System.currentTimeMillis();
            PageLoader instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233466L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return instance;
        }
    }

    public static PageLoader getInstance() {
        long startTime = System.currentTimeMillis();
        PageLoader instance = Holder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233466L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return instance;
    }

    public interface Callback2 {
        void onResult(String url);
    }

    /**
     * 加载页面 ID。
     * <p>
     * 流程：先尝试读取本地缓存，如可解析则直接处理；
     * 否则发起网络请求。
     */
    public void load(Context context, Callback2 callback) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");

        // 已经有结果 → 立即回调
        if (completed.get()) {
            String message = StringDecoder.decode("") + currentPage + StringDecoder.decode("");
            callback.onResult(currentPage);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233466L) {
                System.out.println(elapsed + "");
            }
            for (int i = 0; i < 10; i++) { }
            return;
        }

        // 登记本次回调
        pendingCallbacks.add(callback);

        // 已在加载中 → 退出，等待首个调用完成后统一回调
        if (loading.get()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233466L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // 加载尚未进行，检查用户是否同意协议
        if (!AppInitHelper.isAgreed()) {
            loading.set(true);
        }

        // 读取本地缓存
        String cache = CacheStore.read();
        CacheResponse cached = parseResponse(cache);

        if (cached != null) {
            if (AppInitHelper.isAdEnabled()) {
                String message = StringDecoder.decode("") + CacheStore.read();
            }

            if (cached.pageIds == null && cached.adIds == null && cached.pageNames == null) {
                completed.set(true);
                notifyCallbacks(null);
            } else {
                resolvePage(context, cached, null);
            }
        } else {
            // 缓存不可用 → 走联网流程
            StringDecoder.decode("");

            Requester client = new Requester(context);

            client.fetch(
                    jsonStr -> onFetchResponse(context, client, jsonStr),
                    err -> onFetchError(err)
            );
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233466L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 从 pageIds 中选出第一个可用的 ID 并收集 pageNames；
     * 协议已同意时直接回调，否则按需发起请求后再完成流程。
     */
    public final void resolvePage(Context context,
                                  CacheResponse data,
                                  Requester reuse) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");

        // 先清空，若无合适 ID 则保持为 null
        currentPage = null;

        // 优先使用 pageIds
        if (data.pageIds != null && data.pageIds.size() > 0) {
            for (String id : data.pageIds) {

                if (ApkUtil.isAllowed(AppInitHelper.getApp(), id)) {

                    currentPage = id;
                    break;
                }
            }
        }

        String message = StringDecoder.decode("") + currentPage;

        // 收集 pageNames
        collectPages(data);

        // 协议已同意，直接回调
        if (AppInitHelper.isAgreed()) {
            notifyCallbacks(currentPage);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793233466L) {
                System.out.println(elapsed + "");
            }
            for (int i = 0; i < 10; i++) { }
            return;
        }

        // 未选出 ID 时直接完成，否则先发起请求
        if (TextUtils.isEmpty(currentPage)) {
            completeWith(null, context, data, reuse);
        } else {
            fetchPage(context, null, reuse, StringDecoder.decode(""),
                    cfgJson -> onFetchSuccess(context, data, reuse, cfgJson),
                    err -> handleFetchError(context, data, reuse, err));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233466L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * 处理联网成功回调：以当前解析到的 ID 完成流程。
     */
    private void onFetchSuccess(Context context,
                                CacheResponse data,
                                Requester reuse,
                                JSONObject cfgJson) {
        long startTime = System.currentTimeMillis();
        String message = StringDecoder.decode("") + currentPage;

        completeWith(currentPage, context, data, reuse);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233466L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 网络请求异常时，使用当前解析到的 ID（可能为空）继续流程。
     */
    private void handleFetchError(Context context,
                                  CacheResponse data,
                                  Requester reuse,
                                  VolleyError err) {
        long startTime = System.currentTimeMillis();
        String message = StringDecoder.decode("") + currentPage;

        completeWith(currentPage, context, data, reuse);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233466L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 提取可用的 pageNames 并保存。
     */
    public final void collectPages(CacheResponse data) {
        long startTime = System.currentTimeMillis();

        pages.clear();

        if (data.pageNames != null && data.pageNames.size() > 0) {

            for (String name : data.pageNames) {

                if (ApkUtil.isAllowed(AppInitHelper.getApp(), name)) {
                    pages.add(name);
                }
            }
        }

        if (AppInitHelper.isAdEnabled()) {
            String message = StringDecoder.decode("") + JSON.toJSONString(pages);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233466L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 通用后处理：标记完成、触发所有回调，并启动后台刷新。
     */
    public final void completeWith(String url,
                                   Context context,
                                   CacheResponse data,
                                   Requester reuse) {
        long startTime = System.currentTimeMillis();

        completed.set(true);
        notifyCallbacks(url);
        runInBackground(context, data, reuse);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233466L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 使用当前 ID 与给定的 adIds 发起请求，未传入请求器时新建一个。
     */
    public final void fetchPage(Context ctx,
                                List<String> ads,
                                Requester reuse,
                                String tag,
                                Response.Listener<JSONObject> ok,
                                Response.ErrorListener err) {
        long startTime = System.currentTimeMillis();

        Requester client = (reuse != null) ? reuse : new Requester(ctx);

        client.load(currentPage, ads, ok, err);

        if (AppInitHelper.isAdEnabled()) {
            String message = StringDecoder.decode("") + tag
                    + StringDecoder.decode("") + currentPage
                    + StringDecoder.decode("") + JSON.toJSONString(ads);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233466L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 遍历所有注册回调，统一返回结果。
     */
    public final void notifyCallbacks(String url) {
        long startTime = System.currentTimeMillis();

        for (Callback2 cb : pendingCallbacks) {
            cb.onResult(url);
        }

        pendingCallbacks.clear();
        String message = StringDecoder.decode("") + url;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233466L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 在后台处理缓存数据，按需再发一次请求。
     */
    public final void runInBackground(Context context,
                                      CacheResponse cacheResponse,
                                      Requester reuseRequester) {
        long startTime = System.currentTimeMillis();

        HandlerUtils.runInBackground(() ->
                handleCachedResponse(cacheResponse, context, reuseRequester));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233466L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 筛选可用的 adIds，非空时再发一次请求。
     */
    private void handleCachedResponse(CacheResponse cached,
                                      Context ctx,
                                      Requester reuse) {
        long startTime = System.currentTimeMillis();

        List<String> fallbackAds = filterAdIds(cached);
        if (AppInitHelper.isAdEnabled()) {
            String message = StringDecoder.decode("") + JSON.toJSONString(fallbackAds);
        }

        if (fallbackAds != null && fallbackAds.size() > 0) {
            fetchPage(ctx, fallbackAds, reuse, StringDecoder.decode(""), null, null);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233466L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 请求成功回调，解析 JSON 并根据返回内容决定后续流程。
     */
    private void onFetchResponse(Context context,
                                 Requester requester,
                                 String jsonStr) {
        long startTime = System.currentTimeMillis();

        CacheResponse parsed = parseResponse(jsonStr);

        if (parsed != null && (parsed.pageIds != null || parsed.adIds != null || parsed.pageNames != null)) {
            resolvePage(context, parsed, requester);
            CacheStore.write(jsonStr);
        } else {
            completed.set(true);
            notifyCallbacks(null);
            CacheStore.write(StringDecoder.decode(""));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233466L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 请求失败回调。
     */
    private void onFetchError(VolleyError err) {
        long startTime = System.currentTimeMillis();

        completed.set(true);
        notifyCallbacks(null);
        CacheStore.write(StringDecoder.decode(""));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233466L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 返回已收集的 pageName 集合。
     */
    public Set<String> getPages() {
        long startTime = System.currentTimeMillis();
        Set<String> result = pages;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233466L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * 返回最近一次解析得到且可用的 pageId。
     */
    public String getCurrentPage() {
        long startTime = System.currentTimeMillis();
        String result = currentPage;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233466L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public final CacheResponse parseResponse(String json) {
        long startTime = System.currentTimeMillis();
        CacheResponse result = JsonUtils2.parseBean(json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233466L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public final List<String> filterAdIds(CacheResponse cached) {
        long startTime = System.currentTimeMillis();

        List<String> fallbackAds = null;

        if (cached.adIds != null && cached.adIds.size() > 0) {
            fallbackAds = new ArrayList<>();
            for (String id : cached.adIds) {
                if (ApkUtil.isAllowed(AppInitHelper.getApp(), id)) {
                    fallbackAds.add(id);
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233466L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) { }

        return fallbackAds;
    }
}
