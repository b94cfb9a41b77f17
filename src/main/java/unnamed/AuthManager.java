/*
 * A lazily created singleton that reports user info through a callback. getInstance builds one
 * instance from the application context on its first call and returns that same instance
 * afterwards. In each branch that reaches the callback, reportUserInfo answers with a failure
 * result of code -1 and success false, whether the info is null, the manager is uninitialized, or
 * it is initialized.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;

public class AuthManager {

    public static AuthManager instance;
    /**
     * Starts false in the constructor; it selects which branch reportUserInfo takes for non-null
     * info.
     */
    public boolean initialized;
    /**
     * Bound to whatever context was passed at construction, which getInstance takes from
     * AppContextHolder.
     */
    public final PrefsStore storage;

    public AuthManager(Context context) {
        storage = new PrefsStore(context);
        this.initialized = false;
    }

    // 获取实例
    public static AuthManager getInstance() {
        long start = System.currentTimeMillis();
        // Only the first call constructs; later calls return the cached instance.
        if (instance == null) {
            instance = new AuthManager(AppContextHolder.getContext());
        }
        AuthManager result = instance;
        long wasteTime = System.currentTimeMillis() - start;
        if(wasteTime > 1716793232241L){
            System.out.println(wasteTime +"ms)");
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return result;
    }

    public boolean isInitialized() {
        long start = System.currentTimeMillis();
        boolean result = initialized;
        long wasteTime = System.currentTimeMillis() - start;
        if(wasteTime > 1716793232241L){
            System.out.println(wasteTime +"ms)");
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return result;
    }

    public void reportUserInfo(WxUserInfo info,Response.Listener<CommonResult> reportCallback) {
        long start = System.currentTimeMillis();
        // Null info ends here: the failure result is delivered only when a callback was given, and
        // no report is made.
        if(info == null){
            if(reportCallback != null){
                CommonResult commonResult = new CommonResult();
                commonResult.setCode(-1);
                commonResult.setMessage(StringDecoder.decode(""));
                commonResult.setSuccess(false);
                reportCallback.onResponse(commonResult);
            }
            long wasteTime = System.currentTimeMillis() - start;
            if(wasteTime > 1716793232241L){
                System.out.println(wasteTime +"ms)");
            }
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // An uninitialized manager reuses the null-info path through recursion, which returns at
        // once, so the callback gets the same code -1 failure.
        if(!initialized){
            // 未初始化时回调失败结果（与无用户信息时相同）
            reportUserInfo(null, reportCallback);
        }else{
            // The initialized branch builds the failure result directly and calls
            // reportCallback.onResponse with it.
            CommonResult commonResult = new CommonResult();
            commonResult.setCode(-1);
            commonResult.setMessage(StringDecoder.decode(""));
            commonResult.setSuccess(false);
            reportCallback.onResponse(commonResult);
        }
        long wasteTime = System.currentTimeMillis() - start;
        if(wasteTime > 1716793232241L){
            System.out.println(wasteTime +"ms)");
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

}
