/*
 * Keeps one started ModuleService per service interface, keyed by the interface's canonical name.
 * init builds a service for each interface in SERVICE_NAMES that services lacks. It first loads
 * the mapped class name and, on any failure, falls back to createService, which derives a class
 * name from the interface name. getService only reads the shared map, so it returns null for an
 * interface that neither init nor register has stored.
 */
package unnamed;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;

import com.cyridor.yun.common.base.services.IAliSdkService;
import com.cyridor.yun.common.base.services.IInnerBuyService;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.base.services.ISdkConfigService;
import com.cyridor.yun.common.base.services.ISupportService;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.common.base.services.IWeChatService;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务管理class
 */

public class ServiceManager {

    /**
     * Maps each service interface's canonical name to the implementation class name that init
     * tries first.
     */
    public final static Map<String, String> SERVICE_NAMES = new HashMap<>();

    static {
        SERVICE_NAMES.put(IModuleSceneAdService.class.getCanonicalName(), HistoryDetail1.decode(""));
        SERVICE_NAMES.put(ISdkConfigService.class.getCanonicalName(), HistoryDetail1.decode(""));
        SERVICE_NAMES.put(IUserService.class.getCanonicalName(), HistoryDetail1.decode(""));
        SERVICE_NAMES.put(ISupportService.class.getCanonicalName(), HistoryDetail1.decode(""));
        SERVICE_NAMES.put(IWeChatService.class.getCanonicalName(), HistoryDetail1.decode(""));
        SERVICE_NAMES.put(IAliSdkService.class.getCanonicalName(), HistoryDetail1.decode(""));
        SERVICE_NAMES.put(IInnerBuyService.class.getCanonicalName(), HistoryDetail1.decode(""));
    }

    /**
     * Started services keyed by interface canonical name. init and register fill it, and
     * getService reads it.
     */
    public final static Map<String, ModuleService> services = new HashMap<>();

    /**
     * 初始化服务
     */
    public static void init(Application application) {
        long startTime = System.currentTimeMillis();
        // Returns early when every listed interface already has a service, so a repeated init does
        // nothing.
        if (services.keySet().containsAll(SERVICE_NAMES.keySet())) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793232222L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        for (Map.Entry<String, String> stringStringEntry : SERVICE_NAMES.entrySet()) {
            String canonicalName = stringStringEntry.getKey();
            String serviceName = stringStringEntry.getValue();
            // Skips interfaces already present, for example one stored by register before init, so
            // that module is neither replaced nor initialized twice.
            if (services.containsKey(canonicalName)) {
                continue;
            }

            ModuleService moduleService;
            // Needs a public no-argument constructor. Any failure, including a ClassCastException
            // when the class is not a ModuleService, falls back to createService, which throws if
            // it also fails.
            try {
                Class<?> aClass = Class.forName(serviceName);
                Object instance = aClass.newInstance();
                moduleService = (ModuleService) instance;
            } catch (Exception e) {
                String msg = HistoryDetail1.decode("")+ serviceName + HistoryDetail1.decode("");
                moduleService = createService(canonicalName);
            }
            // Initialized before it is stored. If init throws, this service is not stored and the
            // loop ends, so later interfaces stay missing until init runs again.
            moduleService.init(application);
            services.put(canonicalName, moduleService);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793232222L) {
            System.out.println(elapsed + "");
        }
    }


    /**
     * 获取服务
     * @param clazz 接口类
     * @param <T> 服务类
     */
    @NonNull
    public static <T extends ModuleService> T getService(Class<T> clazz) {
        long startTime = System.currentTimeMillis();
        // The key is the canonical name of the class passed in, so callers must pass the interface
        // it was stored under, not the implementation class.
        ModuleService aClass = services.get(clazz.getCanonicalName());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793232222L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
        // The cast is unchecked, so a type mismatch shows up only where the caller uses the
        // result.
        return (T) aClass;
    }

    /** Starts a module that the app creates and puts it under its interface, where getService finds it. */
    public static <T extends ModuleService> void register(Application application, Class<T> type, T module) {
        // Initializes the module before storing it. An entry already under the same interface is
        // replaced.
        module.init(application);
        services.put(type.getCanonicalName(), module);
    }

    @NonNull
    public static ModuleService createService(String serviceName) {
        long startTime = System.currentTimeMillis();
        // Appends a suffix from HistoryDetail1.decode to the given name to get the class to load.
        // The instance is returned without calling init; init calls it afterwards.
        String implName = serviceName + HistoryDetail1.decode("");
        ModuleService service = null;
        try {
            Class<?> aClass = Class.forName(implName);
            service = (ModuleService) aClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            String errorMessage = HistoryDetail1.decode("") + implName + HistoryDetail1.decode("") + serviceName + HistoryDetail1.decode("") + e.getMessage();
            // Any load, instantiation or cast failure is rethrown as an IllegalStateException that
            // carries both names and the cause's message, so this method never returns null.
            IllegalStateException exception = new IllegalStateException(errorMessage);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793232222L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            throw exception;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793232222L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return service;
    }
}
