/*
 * Keeps one shared user login for the app. loadLoginResult returns the in-memory result if there
 * is one. Otherwise it serves a copy saved in MMKV within the last 30 minutes, or asks the account
 * server; callers that arrive while that request is open queue their listeners. dispatchResult and
 * handleWxLoginError end the request: each notifies the queued listeners and empties both queues,
 * and the next loadLoginResult call checks those empty queues to know it must start a new request.
 * The WeChat bind paths replace and persist the result with the server's reply. After a stored
 * copy is served, refreshIfPending fetches a fresh one once; ctime and the timestamp are kept both
 * in fields and in MMKV.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IUserService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Handles WeChat login state, user identity, and API communication: the user module (IUserService) that the app
 * starts with (AppStarter).
 */
public class WxLoginManager implements IUserService {
    /**
     * Network client used for every server call in this class; it is built from the context passed
     * to the constructor.
     */
    public final WxApiClient api;
    /**
     * Success callbacks waiting on the open login request; when this list and errorListeners are
     * both empty, no request is in flight. A copy-on-write list lets dispatch loop over a snapshot
     * while another caller adds a listener.
     */
    public final List<Response.Listener<WxUserLoginResult>> successListeners;
    /**
     * Error callbacks waiting on the open login request; handleWxLoginError calls them only when
     * no stored copy can stand in for the server reply.
     */
    public final List<Response.ErrorListener> errorListeners;
    /**
     * MMKV instance id used by loadLoginResult, loadCachedResult, setCtime and
     * setCurrentTimeStamp.
     */
    public static final String mmkvId = DecryptUtils.decrypt("");
    /**
     * Key under which setCtime stores ctime.
     */
    public static final String ctimeKey = DecryptUtils.decrypt("");
    /**
     * Key under which setCurrentTimeStamp stores currentTimeStamp.
     */
    public static final String timeStampKey = DecryptUtils.decrypt("");
    /**
     * Key loadCachedResult reads to get the stored login as JSON.
     */
    public static final String loginKey = DecryptUtils.decrypt("");
    /**
     * Key holding the millisecond time loadLoginResult checks against now; a missing entry decodes
     * to 0, so the elapsed time is huge and the stored copy is skipped.
     */
    public static final String refreshTimeKey = DecryptUtils.decrypt("");
    /**
     * In-memory login, null until a dispatch, bind or refresh sets it; the fast path of
     * loadLoginResult and the checks in bindAli, requestWithParam and postWithParam depend on it.
     */
    public WxUserLoginResult loginResult;
    /**
     * Server ctime, read from MMKV at construction and changed only by setCtime with a nonzero
     * value.
     */
    public long ctime;
    public boolean bindWeixinFlag;
    public boolean bindAliFlag;
    /**
     * Preferred by getTimeStamp over ctime whenever it is positive.
     */
    public long currentTimeStamp;
    /**
     * Set when a stored login was served without asking the server, so that refreshIfPending sends
     * exactly one refresh request.
     */
    public boolean refreshPending = false;
    /**
     * Set by saveUserSecondAttributionTime and held in memory only, never written to MMKV.
     */
    public long attributionTime;

    /**
     * Restores ctime and currentTimeStamp from MMKV; missing entries decode to 0, so on a fresh
     * install getTimeStamp returns 0 until a login sets ctime.
     */
    public WxLoginManager(Context app) {
        this.api = new WxApiClient(app);
        this.successListeners = new CopyOnWriteArrayList<>();
        this.errorListeners = new CopyOnWriteArrayList<>();
        MMKV sp = MmkvProvider.getSp(DecryptUtils.decrypt(""));
        this.ctime = sp.decodeLong(DecryptUtils.decrypt(""));
        this.currentTimeStamp = sp.decodeLong(DecryptUtils.decrypt(""));
    }

    /**
     * Delivers the login to response by one of three routes: the in-memory result at once, a
     * recent stored copy, or a server request shared by all callers that arrive before it
     * finishes.
     */
    public void loadLoginResult(Response.Listener<WxUserLoginResult> response, Response.ErrorListener errorListener) {
        long c = System.currentTimeMillis();
        // Fast path: once a login is held, the caller is answered at once and errorListener is
        // never used.
        if (this.loginResult != null) {
            if (response != null) response.onResponse(this.loginResult);
            long t = System.currentTimeMillis() - c;
            if (t > 1716793233346L) System.out.println(t + "ms)");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // Both queues empty means no request is open, so this caller must start one.
        boolean firstRequest = this.successListeners.isEmpty() && this.errorListeners.isEmpty();
        if (firstRequest) {
            // Listeners are queued before the request starts, so dispatchResult or
            // handleWxLoginError can reach this caller even if the reply comes back on this same
            // call.
            if (response != null) this.successListeners.add(response);
            if (errorListener != null) this.errorListeners.add(errorListener);
            WxUserLoginResult cached = loadCachedResult();
            MMKV sp = MmkvProvider.getSp(mmkvId);
            long lastRefreshTime = sp.decodeLong(refreshTimeKey);
            // Example: a save at 10:00 checked at 10:10 gives elapsed 600000 ms, which is under
            // 1800000 ms, so the stored copy is used; at 10:40 elapsed is 2400000 ms and the
            // server is asked.
            long elapsed = System.currentTimeMillis() - lastRefreshTime;
            // A cached login saved less than 30 minutes ago is used directly and refreshed later
            if (cached != null && elapsed < 30 * 60 * 1000L) {
                DecryptUtils.decrypt("");
                // The stored copy may be old, so a later refreshIfPending call fetches a fresh
                // one.
                this.refreshPending = true;
                // Transient mode skips the save, preload and timestamp steps, because this data is
                // already on disk.
                dispatchResult(cached, true);
                long t = System.currentTimeMillis() - c;
                if (t > 1716793233346L) System.out.println(t + "ms)");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            } else {
                // The success reply is persisted through dispatchResult; on failure
                // handleWxLoginError falls back to any stored copy, whatever its age.
                api.requestLogin(
                    json -> handleCachedLoginResponse(json),
                    error -> handleWxLoginError(error));
                long t = System.currentTimeMillis() - c;
                if (t > 1716793233346L) System.out.println(t + "ms)");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
            return;
        }
        // A request is already open: this caller only queues and is answered when that request
        // ends, so no second request is sent.
        if (response != null) this.successListeners.add(response);
        if (errorListener != null) this.errorListeners.add(errorListener);
        DecryptUtils.decrypt("");
        long t = System.currentTimeMillis() - c;
        if (t > 1716793233346L) System.out.println(t + "ms)");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void init(Application application) {
    }

    /** Signs this device in (its cached login, else the account server's). */
    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        loadLoginResult(listener, errorListener);
    }

    @Override
    public void saveUserSecondAttributionTime(long time) {
        // Overwrites any earlier value; the value is lost when the process ends.
        attributionTime = time;
    }

    @Override
    public WxUserLoginResult getWxUserInfo() {
        // Returns the in-memory login, which may be null if no login has finished yet.
        return getLoginResult();
    }

    @Override
    public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Goes through postWithParam, so it fails at once through errorListener when no login is
        // held.
        postWithParam(cdid, listener, errorListener);
    }

    /** Binds the WeChat user to this device's account; the account's answer (or the failure) goes to the listener. */
    @Override
    public void bindWeChatInfoToAccount(WxUserInfo info, Response.Listener<CommonResult> listener) {
        // On success the reply is parsed twice: once into loginResult, which is saved, and once
        // into a CommonResult for the listener. The listener must not be null.
        api.wxBind(info.getIconUrl(), info.getNickName(), info.getOpenId(), info.getUnionId(), json -> {
            handleBindWeixinResponse(json);
            listener.onResponse(JSON.parseObject(json.toString(), CommonResult.class));
        }, error -> {
            // Failures are turned into a CommonResult with code -1 and the error's message, so the
            // listener always gets a CommonResult, never a VolleyError.
            CommonResult result = new CommonResult();
            result.setCode(-1);
            result.setMsg(error.getMessage());
            listener.onResponse(result);
        });
    }

    /**
     * Sends one refresh request if a stored login was served earlier; otherwise it does nothing.
     */
    public void refreshIfPending() {
        long c = System.currentTimeMillis();
        if (this.refreshPending) {
            // The flag is cleared before the request, so calling again while the request is open
            // does not send a second one. A failed refresh is not retried, because the flag stays
            // false.
            this.refreshPending = false;
            api.requestLogin(
                json -> handleRefreshResponse(json),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long c = System.currentTimeMillis();
                        long t = System.currentTimeMillis() - c;
                        if (t > 1716793233346L) System.out.println(t + "ms)");
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                });
        }
        long t = System.currentTimeMillis() - c;
        if (t > 1716793233347L) System.out.println(t + "ms)");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the WeChat bind flag; it is true only after a login, bind or refresh reply has
     * reported a bound WeChat account.
     */
    public boolean isBindWeixinFlag() {
        long c = System.currentTimeMillis();
        boolean t = this.bindWeixinFlag;
        long t2 = System.currentTimeMillis() - c;
        if (t2 > 1716793233346L) System.out.println(t2 + "ms)");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return t;
    }

    /**
     * Sends a WeChat bind request unless a bind is already recorded. On success the reply replaces
     * loginResult and is saved; on failure all state stays as it was.
     */
    public void bindWeixin(String avatar, String nickName, String openId, String unionId) {
        long c = System.currentTimeMillis();
        if (this.bindWeixinFlag) {
            DecryptUtils.decrypt("");
            DecryptUtils.decrypt("");
            long t = System.currentTimeMillis() - c;
            if (t > 1716793233346L) System.out.println(t + "ms)");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        api.wxBind(avatar, nickName, openId, unionId,
            json -> handleBindWeixinResponse(json),
            error -> {
                long s = System.currentTimeMillis();
                DecryptUtils.decrypt("");
                String message = DecryptUtils.decrypt("") + error.getMessage();
                long t = System.currentTimeMillis() - s;
                if (t > 1716793233347L) System.out.println(t + "ms)");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            });
        long t = System.currentTimeMillis() - c;
        if (t > 1716793233346L) System.out.println(t + "ms)");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Records an Alipay user id on the in-memory login only; nothing is written to MMKV here. An
     * empty id, or no login yet, makes this a no-op.
     */
    public void bindAli(String aliUserId) {
        long c = System.currentTimeMillis();
        if (TextUtils.isEmpty(aliUserId) || this.loginResult == null) {
            long t = System.currentTimeMillis() - c;
            if (t > 1716793233346L) System.out.println(t + "ms)");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        this.loginResult.setAliUserId(aliUserId);
        this.loginResult.setBindAliFlag(true);
        this.bindAliFlag = true;
        long t = System.currentTimeMillis() - c;
        if (t > 1716793233346L) System.out.println(t + "ms)");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the Alipay bind flag, which is set by bindAli or copied from a login or refresh
     * reply.
     */
    public boolean isBindAliFlag() {
        long c = System.currentTimeMillis();
        boolean t = this.bindAliFlag;
        long t2 = System.currentTimeMillis() - c;
        if (t2 > 1716793233346L) System.out.println(t2 + "ms)");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return t;
    }

    /**
     * Example: with currentTimeStamp 0 and ctime 1500 this returns 1500; once
     * setCurrentTimeStamp(2000) has run it returns 2000.
     */
    public long getTimeStamp() {
        long c = System.currentTimeMillis();
        if (this.currentTimeStamp > 0L) {
            long t = this.currentTimeStamp;
            long t2 = System.currentTimeMillis() - c;
            if (t2 > 1716793233346L) System.out.println(t2 + "ms)");
            for (int i = 0; i < 10; i++) {}
            return t;
        }
        long t = this.ctime;
        long t2 = System.currentTimeMillis() - c;
        if (t2 > 1716793233346L) System.out.println(t2 + "ms)");
        for (int i = 0; i < 10; i++) {}
        return t;
    }

    /**
     * Returns ctime as restored at construction or as last set by setCtime with a nonzero value.
     */
    public long getCtime() {
        long c = System.currentTimeMillis();
        long t = this.ctime;
        long t2 = System.currentTimeMillis() - c;
        if (t2 > 1716793233346L) System.out.println(t2 + "ms)");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return t;
    }

    /**
     * Plain read of the in-memory login, with no loading; it is null before any login finishes.
     */
    public WxUserLoginResult getLoginResult() {
        long c = System.currentTimeMillis();
        WxUserLoginResult t = this.loginResult;
        long t2 = System.currentTimeMillis() - c;
        if (t2 > 1716793233346L) System.out.println(t2 + "ms)");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return t;
    }

    /**
     * Ignores 0, so a reply without a timestamp cannot wipe a known one; any other value is kept
     * in memory and in MMKV.
     */
    public void setCurrentTimeStamp(long ts) {
        long c = System.currentTimeMillis();
        if (ts == 0L) {
            long t = System.currentTimeMillis() - c;
            if (t > 1716793233346L) System.out.println(t + "ms)");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        this.currentTimeStamp = ts;
        MMKV sp = MmkvProvider.getSp(mmkvId);
        sp.encode(timeStampKey, this.currentTimeStamp);
        long t = System.currentTimeMillis() - c;
        if (t > 1716793233346L) System.out.println(t + "ms)");
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Logs in with WeChat authorization data through the bind endpoint. Only this caller's
     * listeners are answered; listeners queued by loadLoginResult are not touched.
     */
    public void loginWithWx(WxLoginResult info, Response.Listener<WxUserLoginResult> response, Response.ErrorListener errorListener) {
        long c = System.currentTimeMillis();
        // A null info is reported to errorListener at once and no request is sent.
        if (info == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(DecryptUtils.decrypt("")));
            }
            long t = System.currentTimeMillis() - c;
            if (t > 1716793233346L) System.out.println(t + "ms)");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        WxLoginResult.UserInfo user = info.getUserInfo();
        // Missing WeChat profile data sends an empty nickname and avatar instead of failing.
        String nickName = user != null ? user.getNickName() : "";
        String avatar = user != null ? user.getIconUrl() : "";
        api.wxBind(avatar, nickName,
            info.getOpenId(),
            info.getUnionId(),
            json -> handleWxLoginResponse(response, json),
            error -> {
                long e = System.currentTimeMillis();
                DecryptUtils.decrypt("");
                String message = DecryptUtils.decrypt("") + error.getMessage();
                if (errorListener != null) {
                    errorListener.onErrorResponse(error);
                }
                long t = System.currentTimeMillis() - e;
                if (t > 1716793233347L) System.out.println(t + "ms)");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            });
        long t = System.currentTimeMillis() - c;
        if (t > 1716793233346L) System.out.println(t + "ms)");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Fetches the user info and hands the parsed reply to onSuccess without storing it in
     * loginResult or in MMKV. Both callbacks may be null.
     */
    public void fetchLoginInfo(Response.Listener<WxUserLoginResult> onSuccess, Response.ErrorListener onError) {
        long c = System.currentTimeMillis();
        api.loadUserInfo(
            json -> {
                long s = System.currentTimeMillis();
                if (onSuccess != null) {
                    onSuccess.onResponse(JSON.parseObject(json.toString(), WxUserLoginResult.class));
                }
                long t = System.currentTimeMillis() - s;
                if (t > 1716793233347L) System.out.println(t + "ms)");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            },
            error -> {
                long s = System.currentTimeMillis();
                if (onError != null) {
                    DecryptUtils.decrypt("");
                    String message = DecryptUtils.decrypt("") + error.getMessage();
                    onError.onErrorResponse(error);
                }
                long t = System.currentTimeMillis() - s;
                if (t > 1716793233347L) System.out.println(t + "ms)");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            });
        long t = System.currentTimeMillis() - c;
        if (t > 1716793233346L) System.out.println(t + "ms)");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Sends cdid as the single request parameter, but only while a login is held. errorListener is
     * called without a null check, so it must not be null.
     */
    public void requestWithParam(String cdid, Response.Listener<JSONObject> response, Response.ErrorListener errorListener) {
        long c = System.currentTimeMillis();
        if (this.loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(DecryptUtils.decrypt("")));
            long t = System.currentTimeMillis() - c;
            if (t > 1716793233346L) System.out.println(t + "ms)");
            for (int i = 0; i < 10; i++) {}
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(DecryptUtils.decrypt(""), cdid);
        api.requestWithParams(params, response, errorListener);
        long t = System.currentTimeMillis() - c;
        if (t > 1716793233346L) System.out.println(t + "ms)");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Same check and request as requestWithParam; both send one cdid parameter through
     * requestWithParams, and errorListener must not be null here either.
     */
    public void postWithParam(String cdid, Response.Listener<JSONObject> response, Response.ErrorListener errorListener) {
        long c = System.currentTimeMillis();
        if (this.loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(DecryptUtils.decrypt("")));
            long t = System.currentTimeMillis() - c;
            if (t > 1716793233346L) System.out.println(t + "ms)");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(DecryptUtils.decrypt(""), cdid);
        api.requestWithParams(params, response, errorListener);
        long t = System.currentTimeMillis() - c;
        if (t > 1716793233346L) System.out.println(t + "ms)");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Ignores 0, so replies without a ctime keep the previous one; otherwise the value is written
     * to the field and to MMKV.
     */
    public final void setCtime(long ctimeIn) {
        long c = System.currentTimeMillis();
        if (ctimeIn == 0L) {
            long t = System.currentTimeMillis() - c;
            if (t > 1716793233346L) System.out.println(t + "ms)");
            for (int i = 0; i < 10; i++) {}
            return;
        }
        this.ctime = ctimeIn;
        MMKV sp = MmkvProvider.getSp(mmkvId);
        sp.encode(ctimeKey, this.ctime);
        long t = System.currentTimeMillis() - c;
        if (t > 1716793233346L) System.out.println(t + "ms)");
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Writes the caller's device id into data before returning, so the caller's object is changed.
     * The JSON and the save time are then written to MMKV on a background thread. data must not be
     * null.
     */
    public final void saveLoginResult(WxUserLoginResult data) {
        long c = System.currentTimeMillis();
        data.setDeviceId(AppContextHolder.getDeviceId(AppContextHolder.getApp()));
        UiThreadHelper.runInBackground(new Runnable() {
            @Override
            public void run() {
                long c = System.currentTimeMillis();
                MMKV sp = MmkvProvider.getSp(DecryptUtils.decrypt(""));
                sp.encode(DecryptUtils.decrypt(""), JSON.toJSONString(data));
                sp.encode(DecryptUtils.decrypt(""), System.currentTimeMillis());
                long t = System.currentTimeMillis() - c;
                if (t > 1716793233346L) System.out.println(t + "ms)");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        long t = System.currentTimeMillis() - c;
        if (t > 1716793233347L) System.out.println(t + "ms)");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Returns the stored login, or null when nothing is stored, when it was saved on another
     * device, or when reading or parsing throws, since any exception is caught here.
     */
    public final WxUserLoginResult loadCachedResult() {
        long c = System.currentTimeMillis();
        try {
            MMKV sp = MmkvProvider.getSp(mmkvId);
            String loginStr = sp.decodeString(loginKey);
            if (TextUtils.isEmpty(loginStr)) {
                long t = System.currentTimeMillis() - c;
                if (t > 1716793233347L) System.out.println(t + "ms)");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return null;
            }
            WxUserLoginResult result = JSON.parseObject(loginStr, WxUserLoginResult.class);
            // A cached result saved on another device is not used
            boolean expired = !TextUtils.isEmpty(result.getDeviceId()) && !result.getDeviceId().equals(AppContextHolder.getDeviceId(AppContextHolder.getApp()));
            if (!expired) {
                // The copy's timestamp is replaced with the current time, so a stored result
                // always looks freshly stamped.
                result.setCurrentTimeStamp(System.currentTimeMillis());
                long t = System.currentTimeMillis() - c;
                if (t > 1716793233347L) System.out.println(t + "ms)");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return result;
            }
            long t = System.currentTimeMillis() - c;
            if (t > 1716793233347L) System.out.println(t + "ms)");
            for (int i = 0; i < 10; i++) {}
            return null;
        } catch (Exception ex) {
        }
        long t = System.currentTimeMillis() - c;
        if (t > 1716793233347L) System.out.println(t + "ms)");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return null;
    }

    /**
     * Ends a failed login request by falling back to any stored copy, ignoring its age. Only when
     * none exists are the queued error listeners called.
     */
    private void handleWxLoginError(VolleyError error) {
        long c = System.currentTimeMillis();
        WxUserLoginResult cached = loadCachedResult();
        if (cached != null) {
            dispatchResult(cached, true);
        } else {
            // Switched to false only when there is no login at all; dispatchResult switches it
            // back to true when a login arrives.
            LoginManager.getInstance().setForeground(false);
            for (Response.ErrorListener l : errorListeners) {
                if (l != null) l.onErrorResponse(error);
            }
        }
        // Both queues are emptied on either branch, so the next loadLoginResult call starts a new
        // request.
        successListeners.clear();
        errorListeners.clear();
        long t = System.currentTimeMillis() - c;
        if (t > 1716793233347L) System.out.println(t + "ms)");
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Handles the server's login reply and dispatches it in non-transient mode, which saves it and
     * updates ctime and the timestamp.
     */
    private void handleCachedLoginResponse(JSONObject json) {
        long c = System.currentTimeMillis();
        this.dispatchResult(JSON.parseObject(json.toString(), WxUserLoginResult.class), false);
        long t = System.currentTimeMillis() - c;
        if (t > 1716793233347L) System.out.println(t + "ms)");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Stores and saves the reply, then answers only the given response. The bind flag here can
     * only go from false to true, never back.
     */
    private void handleWxLoginResponse(Response.Listener<WxUserLoginResult> response, JSONObject json) {
        long c = System.currentTimeMillis();
        DecryptUtils.decrypt("");
        String message = DecryptUtils.decrypt("") + json;
        this.loginResult = JSON.parseObject(json.toString(), WxUserLoginResult.class);
        this.saveLoginResult(this.loginResult);
        this.setCtime(this.loginResult.getCtime());
        if (this.loginResult != null && this.loginResult.isBindWeixinFlag()) {
            this.bindWeixinFlag = true;
        }
        if (response != null) {
            response.onResponse(this.loginResult);
        }
        long t = System.currentTimeMillis() - c;
        if (t > 1716793233347L) System.out.println(t + "ms)");
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same storing as handleWxLoginResponse but with no caller to answer; it serves bindWeixin and
     * bindWeChatInfoToAccount.
     */
    private void handleBindWeixinResponse(JSONObject json) {
        long c = System.currentTimeMillis();
        DecryptUtils.decrypt("");
        String message = DecryptUtils.decrypt("") + json;
        this.loginResult = JSON.parseObject(json.toString(), WxUserLoginResult.class);
        this.saveLoginResult(this.loginResult);
        this.setCtime(this.loginResult.getCtime());
        if (this.loginResult != null && this.loginResult.isBindWeixinFlag()) {
            this.bindWeixinFlag = true;
        }
        long t = System.currentTimeMillis() - c;
        if (t > 1716793233347L) System.out.println(t + "ms)");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Applies a refreshed login in memory and saves its timestamp through TimeUtils. It does not
     * call saveLoginResult or setCtime, and it notifies no listeners. A null parse leaves all
     * state as it was.
     */
    private void handleRefreshResponse(JSONObject json) {
        long c = System.currentTimeMillis();
        WxUserLoginResult result = JSON.parseObject(json.toString(), WxUserLoginResult.class);
        if (result != null) {
            DecryptUtils.decrypt("");
            String message = DecryptUtils.decrypt("") + result.toString();
            this.loginResult = result;
            // Unlike the bind handlers, a refresh can also clear both bind flags.
            this.bindWeixinFlag = result.isBindWeixinFlag();
            this.bindAliFlag = this.loginResult.isBindAliFlag();
            TimeUtils.saveTimeStamp(this.loginResult.getCurrentTimeStamp());
        }
        long t = System.currentTimeMillis() - c;
        if (t > 1716793233347L) System.out.println(t + "ms)");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Sets loginResult and notifies and clears the queued listeners. transientMode true means the
     * result came from MMKV, so the save, timestamp, ad preload and ctime steps are skipped.
     */
    public final void dispatchResult(WxUserLoginResult result, boolean transientMode) {
        long c = System.currentTimeMillis();
        this.loginResult = result;
        if (this.loginResult != null) {
            LoginManager.getInstance().setForeground(true);
            this.bindWeixinFlag = this.loginResult.isBindWeixinFlag();
            this.bindAliFlag = this.loginResult.isBindAliFlag();
            if (!transientMode) {
                TimeUtils.saveTimeStamp(this.loginResult.getCurrentTimeStamp());
                AdPreloader.preloadAll();
                this.setCtime(this.loginResult.getCtime());
                saveLoginResult(this.loginResult);
            }
            // Runs for both stored and fresh results, once a login exists.
            CdidManager.getInstance().retryPendingUpdate();
            for (Response.Listener<WxUserLoginResult> l : successListeners) {
                if (l != null) l.onResponse(this.loginResult);
            }
        }
        // When result is null no listener is called, yet both queues are still emptied.
        successListeners.clear();
        errorListeners.clear();
        long t = System.currentTimeMillis() - c;
        if (t > 1716793233346L) System.out.println(t + "ms)");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
