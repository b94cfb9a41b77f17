/*
 * Loads ad position configuration and hands it to the listener on each request, with a cache
 * fallback when the load fails. loadConfig uses a preset cached config from AdPositionManager2
 * when it is marked to show; otherwise it asks ConfigDataSource over the network. Either way a
 * successful result goes through resolveAndDispatch, which may swap in a locally stored config. It
 * then passes through dispatchConfig, which validates the bean and copies bean-level fields into
 * every item. checkStrategy then decides how the bean is stored in AdPositionRepo. On failure,
 * handleLoadError tries the stored config, then the preset cache, and otherwise reports a code and
 * message from buildErrorInfo; the preload, high eCPM and product-ID mapping loaders report only
 * through a BidCallback.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PreLoadBean;
import com.cyridor.yun.major.adcore.ad.loader.config.AdProdID2PosAdIDBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告配置管理器
 * 负责从数据源获取广告配置，处理错误和缓存回退逻辑
 */
public class AdConfigManager2 {

    /**
     * Built once in the constructor from the application context; every network request in this
     * class goes through it.
     */
    public final ConfigDataSource dataSource;
    /**
     * Holds the application context rather than the one passed in, so the instance kept in the
     * static field does not hold onto a shorter-lived context.
     */
    public final Context context;
    public static final String logTag = StringDecoder.decrypt("");

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public static volatile AdConfigManager2 instance;

    /**
     * 单例模式获取实例
     */
    public static AdConfigManager2 getInstance(Context context) {
        long startTime = System.currentTimeMillis();
            // The first null check skips the lock once the instance exists, and the second check
            // inside the lock stops two threads that both saw null from building two instances.
            if (instance == null) {
                synchronized (AdConfigManager2.class) {
                    try {
                        if (instance == null) {
                            instance = new AdConfigManager2(context);
                        }
                    } catch (Throwable e) {
                        if ((System.currentTimeMillis() - startTime) > 1716793233493L) {
                            System.out.println((System.currentTimeMillis() - startTime) + "");
                        }
                        for (int i = 0; i < 10; i++) {
                        }
                        // Rethrows whatever the constructor threw, so the field stays null and a
                        // later call tries again.
                        throw e;
                    }
                }
            }
            // Reads the volatile field once into a local, so the value returned is the one just
            // checked.
            AdConfigManager2 manager = instance;
            if ((System.currentTimeMillis() - startTime) > 1716793233493L) {
                System.out.println((System.currentTimeMillis() - startTime) + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return manager;
    }

    /**
     * A null context fails here at getApplicationContext, before dataSource is built; the data
     * source gets the application context, not the caller's.
     */
    public AdConfigManager2(Context context) {
        this.context = context.getApplicationContext();
        this.dataSource = new ConfigDataSource(this.context);
    }

    /**
     * 加载广告配置的入口方法
     *
     * @param request 广告请求参数
     */
    public void loadConfig(AdPositionRequest request) {
        // Both callbacks are built first so the preset-cache path can reuse the same success
        // listener and end in resolveAndDispatch exactly like a network reply.
        long startTime = System.currentTimeMillis();
            // 定义配置加载成功的回调
            Response.Listener<PositionConfigBean> listener = response -> {
                resolveAndDispatch(request, response);
            };

            // 定义配置加载失败的回调
            Response.ErrorListener errorListener = error -> {
                handleLoadError(request, error);
            };
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");

            // 先检查预设缓存
            AdConfigResult cacheWrapper = AdPositionManager2.getInstance().getAdConfig(request.getPositionId(), request.isPreload());

            PositionConfigBean cacheBean;
            // 有可用的预设缓存时直接使用缓存配置
            if (cacheWrapper.show && (cacheBean = cacheWrapper.getCachedConfig()) != null) {
                StringDecoder.decrypt("");
                String msg = StringDecoder.decrypt("")
                        + request.getPositionId() + StringDecoder.decrypt("");
                cacheBean.setUseLocalStgReason(StringDecoder.decrypt(""));

                // This flag is read later by checkStrategy and copied into every item by
                // fillItemFields. A preset-cache bean with no helper bidding group therefore gets
                // a false strategy flag and is stored through putPositionConfig.
                cacheBean.setUsePresetCache(true);
                // Calling the listener directly runs resolveAndDispatch synchronously inside
                // loadConfig, while the network path delivers later through one of the two
                // callbacks.
                listener.onResponse(cacheBean);
            } else {
                // 否则发起网络请求
                dataSource.requestPositionConfig(request, listener, errorListener);
            }

        if ((System.currentTimeMillis() - startTime) > 1716793233493L) {
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 处理配置加载成功，进行广告位拉黑处理和缓存管理
     */
    private void resolveAndDispatch(AdPositionRequest request, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
            // Runs for every successful result, including the preset-cache path, and before any
            // filtering, so even a bean that dispatchConfig rejects as empty has already been
            // recorded here.
            AdPositionRepo.addBlockedPosition(request.getPositionId());

            // Only positive position types are recorded; zero and negative values are skipped.
            if (bean.getAdPositionType() > 0) {
                PositionTypeTracker.record(bean.getAdPositionType());
            }

            PositionConfigBean localStgBean = null;
            // The fetched bean is marked as not being a local fallback; only handleLoadError sets
            // this to true.
            bean.setLocalCacheConfig(false);

            // 处理预加载策略
            if (bean.isUsePreStg()) {
                StringDecoder.decrypt("");
                String msg = StringDecoder.decrypt("") + request.getPositionId();
                // 尝试获取本地缓存配置作为回退
                localStgBean = AdPositionRepo.loadPositionConfig(request.getPositionId());
                if (localStgBean != null && Debuger.isDebuggable()) {
                        StringDecoder.decrypt("");
                        String preLoadConf = StringDecoder.decrypt("") + JSON.toJSONString(localStgBean);
                }
                if(localStgBean != null) {
                    localStgBean.setUseLocalStgReason(StringDecoder.decrypt(""));
                    // The stored config takes the fetched bean's multi-bid list, so helper bidding
                    // groups always come from the latest response even when the rest of the config
                    // is local.
                    localStgBean.setMultiBidPositionConfigList(bean.getMultiBidPositionConfigList());
                }
            }


            // 分发配置处理结果
            this.dispatchConfig(request, new AdPositionListener() {
                // Failure is only forwarded to the request's listener; nothing is stored in the
                // repository on this path.
                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    long startTime = System.currentTimeMillis();
                        if (request.getListener() != null) {
                            request.getListener().onFailed(errorCode, errorMsg);
                        }
                        if ((System.currentTimeMillis() - startTime) > 1716793233493L) {
                            System.out.println((System.currentTimeMillis() - startTime) + "");
                        }
                        
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onPositionConfigLoaded(PositionConfigBean bean) {
                    long startTime = System.currentTimeMillis();
                        if (bean != null) {
                            // A false strategy result stores the bean with putPositionConfig and a
                            // true one with savePositionConfig. For example, a bean with only the
                            // pre-strategy flag set gives false, so it is put; a bean with no
                            // strategy flags gives true, so it is saved.
                            if(!AdConfigManager2.runStrategyCheck(AdConfigManager2.this, request, bean)) {
                                AdPositionRepo.putPositionConfig(request.getPositionId(), bean);
                            } else {
                                StringDecoder.decrypt("");
                                String msg = StringDecoder.decrypt("") + request.getPositionId()
                                        + StringDecoder.decrypt("");
                                AdPositionRepo.savePositionConfig(request.getPositionId(), bean);
                            }
                        }
                        // The request's listener is told only after the repository has been
                        // updated. dispatchConfig calls this method only with a non-null,
                        // non-empty bean.
                        if (request.getListener() != null) {
                            request.getListener().onPositionConfigLoaded(bean);
                        }
                        if ((System.currentTimeMillis() - startTime) > 1716793233493L) {
                            System.out.println((System.currentTimeMillis() - startTime) + "");
                        }
                        
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            }, localStgBean != null ? localStgBean : bean);
        if ((System.currentTimeMillis() - startTime) > 1716793233494L) {
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
        
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Static bridge that delegates to checkStrategy on the given manager; the anonymous listener
     * calls it with AdConfigManager2.this.
     */
    public static boolean runStrategyCheck(AdConfigManager2 manager, AdPositionRequest request, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
            boolean ret = manager.checkStrategy(request, bean);
            if ((System.currentTimeMillis() - startTime) > 1716793233494L) {
                System.out.println((System.currentTimeMillis() - startTime) + "");
            }
            
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return ret;
    }

    /**
     * 加载预加载配置
     */
    public void loadPreLoad(final BidCallback<PreLoadBean> bidCallback) {
        // The whole response is parsed as one PreLoadBean. A non-null result goes to onSuccess and
        // a null one to onFail with a fixed message. A Volley error passes its message, which may
        // be null.
        long startTime = System.currentTimeMillis();
            dataSource.requestPreLoad(response -> {
                long startTime2 = System.currentTimeMillis();
                    // Parsing works on the response's string form, so the response must serialize
                    // to text that fastjson can map onto PreLoadBean.
                    PreLoadBean preLoadBean = JSON.parseObject(response.toString(), PreLoadBean.class);
                    if (preLoadBean != null) {
                        bidCallback.onSuccess(preLoadBean);
                        if ((System.currentTimeMillis() - startTime2) > 1716793233494L) {
                            System.out.println((System.currentTimeMillis() - startTime2) + "");
                        }
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        return;
                    }
                    bidCallback.onFail(StringDecoder.decrypt(""));
                    if ((System.currentTimeMillis() - startTime2) > 1716793233494L) {
                        System.out.println((System.currentTimeMillis() - startTime2) + "");
                    }
                    
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }, volleyError -> {
                long startTime2 = System.currentTimeMillis();
                    // Throwable.getMessage can return null, so the callback may receive a null
                    // reason.
                    bidCallback.onFail(volleyError.getMessage());
                    if ((System.currentTimeMillis() - startTime2) > 1716793233494L) {
                        System.out.println((System.currentTimeMillis() - startTime2) + "");
                    }
                    
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            });
        if ((System.currentTimeMillis() - startTime) > 1716793233493L) {
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
        
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 加载高 ECPM 配置
     */
    public void loadHighEcpmConfig(final BidCallback<HighEcpmPositionConfigBean> bidCallback) {
        long startTime = System.currentTimeMillis();
            // Success is handled by handleHighEcpmResponse, which normalizes the pool lists before
            // the callback sees them; a failure passes only the error message.
            dataSource.requestHighEcpm(response -> {
                    handleHighEcpmResponse(bidCallback, response);
            }, volleyError -> {
                long startTime2 = System.currentTimeMillis();
                    bidCallback.onFail(volleyError.getMessage());
                    if ((System.currentTimeMillis() - startTime2) > 1716793233494L) {
                        System.out.println((System.currentTimeMillis() - startTime2) + "");
                    }
                    
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            });
        if ((System.currentTimeMillis() - startTime) > 1716793233494L) {
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
        
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 加载产品ID与广告位ID的映射关系
     */
    public void loadProdIdMappings(final BidCallback<List<AdProdID2PosAdIDBean>> bidCallback) {
        long startTime = System.currentTimeMillis();
            dataSource.requestProdIdMappings(response -> {
                long startTime2 = System.currentTimeMillis();
                    // Only one array field of the response is read. If it is missing or not an
                    // array, the callback gets onFail with a null reason.
                    JSONArray jsonArray = response.optJSONArray(StringDecoder.decrypt(""));
                    if (jsonArray == null) {
                        bidCallback.onFail(null);
                        
                    } else {
                        // Each array element becomes an AdProdID2PosAdIDBean. An empty array
                        // yields an empty list passed to onSuccess, not a failure.
                        List<AdProdID2PosAdIDBean> bidPositionConfigList = JSON.parseArray(jsonArray.toString(), AdProdID2PosAdIDBean.class);
                        bidCallback.onSuccess(bidPositionConfigList);
                    }
                    if ((System.currentTimeMillis() - startTime2) > 1716793233494L) {
                        System.out.println((System.currentTimeMillis() - startTime2) + "");
                    }
                    
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }, volleyError -> {
                long startTime2 = System.currentTimeMillis();
                    // Network errors also report a null reason, so callers cannot tell a failed
                    // request from a response lacking the array.
                    bidCallback.onFail(null);
                    if ((System.currentTimeMillis() - startTime2) > 1716793233494L) {
                        System.out.println((System.currentTimeMillis() - startTime2) + "");
                    }
                    
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            });
        if ((System.currentTimeMillis() - startTime) > 1716793233493L) {
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
        
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 分发广告配置处理结果
     */
    public final void dispatchConfig(AdPositionRequest request, AdPositionListener adPositionListener,
                                PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
            // The algorithm strategy is refreshed before the listener and emptiness checks. It
            // runs for any non-null bean flagged this way, even when there is no listener to
            // notify.
            if (bean != null && bean.isAlgStrategy()) {
                AlgStrategyManager.getInstance().refresh();
            }

            // 监听为空
            if (adPositionListener == null) {
                if ((System.currentTimeMillis() - startTime) > 1716793233493L) {
                    System.out.println((System.currentTimeMillis() - startTime) + "");
                }
                
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return;
            }

            // 无广告或异常
            if (bean == null || bean.isEmpty()) {
                adPositionListener.onFailed(-1, StringDecoder.decrypt(""));
                
                if ((System.currentTimeMillis() - startTime) > 1716793233493L) {
                    System.out.println((System.currentTimeMillis() - startTime) + "");
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return;
            }

            // 填充bean 信息
            if (TextUtils.isEmpty(bean.getIp())) {
                bean.setIp(AdConfigManager.getInstance().getCacheKey());
            }

            // Top-level items get the request's product and position IDs. Both the plain ad list
            // and the bid list are filled the same way.
            fillItemFields(request.getProductId(), request.getPositionId(), bean, bean.getAdConfig());
            fillItemFields(request.getProductId(), request.getPositionId(), bean, bean.getBidConfigs());

            if (bean.hasHelperBiddingGroup()) {
                // Each helper bidding config fills its own items from its own fields, with a null
                // product ID and its own ad position ID instead of the request's.
                for (PositionConfigBean configBean : bean.getMultiBidPositionConfigList()) {
                    fillItemFields(null, configBean.getAdPosId(), configBean, configBean.getAdConfig());
                    fillItemFields(null, configBean.getAdPosId(), configBean, configBean.getBidConfigs());
                }
            }
            // The listener receives the same bean instance, mutated in place by the steps above.
            adPositionListener.onPositionConfigLoaded(bean);
            if ((System.currentTimeMillis() - startTime) > 1716793233493L) {
                System.out.println((System.currentTimeMillis() - startTime) + "");
            }
            
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * 策略检查
     */
    public final boolean checkStrategy(AdPositionRequest request, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
            // The algorithm strategy counts only when the bean is a bid strategy and the request
            // has no priority IDs, either null or an empty list.
            boolean algStrategy = bean.isBidStrategy() && (request.getPriorityIds() == null || request.getPriorityIds().size() == 0);
            boolean combineStrategy = bean.isUsePreStg();
            boolean presetCacheStrategy = bean.isUsePresetCache();
            boolean bidGroupStrategy = bean.hasHelperBiddingGroup();

            // A helper bidding group forces true. Otherwise the result is true only when none of
            // pre-strategy, algorithm and preset cache applies. For example, no bid group with
            // usePresetCache true gives false, all four false gives true, and bid group true with
            // usePreStg true gives true.
            boolean flag = bidGroupStrategy || !(combineStrategy || algStrategy || presetCacheStrategy);

            // This runs only when the window flag is set and the result is false. The branches are
            // tried in order, so the pre-strategy case is picked before the algorithm case.
            if (WindowStateHolder.getFlag() && !flag) {
                if (combineStrategy) {
                    StringDecoder.decrypt("");
                    String msg = StringDecoder.decrypt("") + request.getPositionId() + StringDecoder.decrypt("");
                } else if (algStrategy) {
                    StringDecoder.decrypt("");
                    String msg = StringDecoder.decrypt("") + request.getPositionId() + StringDecoder.decrypt("");
                } else if (bidGroupStrategy) {
                    StringDecoder.decrypt("");
                    String msg = StringDecoder.decrypt("") + request.getPositionId() + StringDecoder.decrypt("");
                }
            }

            if ((System.currentTimeMillis() - startTime) > 1716793233493L) {
                System.out.println((System.currentTimeMillis() - startTime) + "");
            }
            
        for (int i = 0; i < 10; i++) {
        }
        return flag;
    }

    /**
     * Copies bean-level fields from item into every entry of the list, overwriting whatever the
     * entries held. A null list returns at once, and an empty list leaves nothing to change.
     */
    public final void fillItemFields(String productId, String adPositionId, PositionConfigBean item, ArrayList<PositionConfigBean.PositionConfigItem> onlineBasicList) {
        long startTime = System.currentTimeMillis();
            if (onlineBasicList == null) {
                if ((System.currentTimeMillis() - startTime) > 1716793233493L) {
                    System.out.println((System.currentTimeMillis() - startTime) + "");
                }
                
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return;
            }
            for (PositionConfigBean.PositionConfigItem basicAds : onlineBasicList) {
                basicAds.setVAdPosId(item.getVAdPosId());
                basicAds.setVadPosName(item.getVadPosName());
                // The product ID can be null here, as it is for helper bidding groups and ad
                // pools.
                basicAds.setAdProductID(productId);
                basicAds.setAdPositionID(adPositionId);
                basicAds.setStgId(item.getStgId());
                basicAds.setStgName(item.getStgName());
                basicAds.setCrowdId(item.getCrowdId());
                basicAds.setModuleId(item.getModuleId());
                basicAds.setModuleName(item.getModuleName());
                basicAds.setCpAdPosId(item.getCpAdPosId());
                basicAds.setAdPosName(item.getAdPosName());
                basicAds.setAdPositionType(item.getAdPositionType());
                basicAds.setAdPositionTypeName(item.getAdPositionTypeName());
                // The entry's maximum show count is taken from the bean's show limit, not from a
                // same-named field.
                basicAds.setMaxShowCount(item.getShowLimit());
                basicAds.setEcpmLimit(item.getEcpmLimit());
                basicAds.setMuted(item.getMuted());
                basicAds.setAutoStrategyId(item.getAutoStrategyId());
                basicAds.setAutoStrategyType(item.getAutoStrategyType());
                basicAds.setIp(item.getIp());
                basicAds.setBidStrategyType(item.getBidStrategyType());
                // These two copies carry the preset-cache flag and the fallback reason set in
                // loadConfig or handleLoadError down to each item.
                basicAds.setUsePresetCache(item.isUsePresetCache());
                basicAds.setUseLocalStgReason(item.getUseLocalStgReason());
            }
            if ((System.currentTimeMillis() - startTime) > 1716793233493L) {
                System.out.println((System.currentTimeMillis() - startTime) + "");
            }
            
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }



    /**
     * All four pool lists are normalized only when parsing gives a bean. onSuccess is still called
     * when it is null, so the callback must accept a null config.
     */
    private void handleHighEcpmResponse(BidCallback<HighEcpmPositionConfigBean> bidCallback, JSONObject response) {
        long startTime2 = System.currentTimeMillis();
            HighEcpmPositionConfigBean configBean = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
            if (configBean != null) {
                initPoolConfigs(configBean.poolConfigs);
                initPoolConfigs(configBean.errorPoolConfigs);
                initPoolConfigs(configBean.bottomAdPoolConfigs);
                initPoolConfigs(configBean.errorBottomAdPoolConfigs);
            }
            bidCallback.onSuccess(configBean);
            if ((System.currentTimeMillis() - startTime2) > 1716793233494L) {
                System.out.println((System.currentTimeMillis() - startTime2) + "");
            }
            
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Fallback order: a NoConnectionError skips every cache lookup and fails at once. Otherwise,
     * when the request reports ads as not enabled, the config stored for the position is tried
     * first, then the preset cache.
     */
    private void handleLoadError(AdPositionRequest request, VolleyError error) {
        long startTime = System.currentTimeMillis();
            PositionConfigBean cacheBean = null;

            // 尝试获取缓存配置（仅在非网络连接错误时）
            if (!(error instanceof NoConnectionError)) {
                if (!request.isAdEnabled()) {
                    // 优先尝试获取缓存配置
                    cacheBean = AdPositionRepo.loadPositionConfig(request.getPositionId());
                    if (cacheBean != null) {
                        StringDecoder.decrypt("");
                        StringDecoder.decrypt("");
                    } else {
                        // 缓存不存在，使用预设缓存作为最后回退
                        StringDecoder.decrypt("");
                        String hintMsg = StringDecoder.decrypt("") + error.getClass().getSimpleName();
                        // The preset lookup passes 0 as its second argument, unlike loadConfig,
                        // which passes the request's preload flag.
                        cacheBean = AdPositionManager2.getInstance().loadAdConfig(request.getPositionId(), 0).getCachedConfig();

                        if (cacheBean == null) {
                            StringDecoder.decrypt("");
                            String msg = StringDecoder.decrypt("") + request.getPositionId() + StringDecoder.decrypt("");
                        }
                    }
                } else {
                    StringDecoder.decrypt("");
                    String msg=StringDecoder.decrypt("") + error;
                }
            }

            // 构建错误信息
            Pair<Integer, String> errorInfo = buildErrorInfo(error);

            // 根据是否有缓存配置进行不同处理
            if (cacheBean != null) {
                // The bean is marked as a local fallback, and its reason string starts with the
                // error code. A timeout, for example, yields a reason beginning with 500.
                cacheBean.setLocalCacheConfig(true);
                String reason = errorInfo.first + StringDecoder.decrypt("") + errorInfo.second;
                cacheBean.setUseLocalStgReason(reason);
                // This path skips resolveAndDispatch, so the position is not recorded and
                // checkStrategy is not consulted. The bean is always stored with
                // putPositionConfig, and only after dispatch has filled its items.
                dispatchConfig(request, request.getListener(), cacheBean);
                AdPositionRepo.putPositionConfig(request.getPositionId(), cacheBean);
            } else if (request.getListener() != null) {
                request.getListener().onFailed(errorInfo.first, errorInfo.second);
            }
            if ((System.currentTimeMillis() - startTime) > 1716793233494L) {
                System.out.println((System.currentTimeMillis() - startTime) + "");
            }
            
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    /**
     * 构建错误信息
     * @return Pair<错误码, 错误描述>
     */
    public final Pair<Integer, String> buildErrorInfo(VolleyError error) {
        long startTime = System.currentTimeMillis();
            // The default is code -1, with a message made of the error's simple class name, a
            // separator and its message. The type checks below run in order, and the first match
            // replaces one or both parts.
            String errorMsg = error.getClass().getSimpleName()
                    + StringDecoder.decrypt("") + error.getMessage();
            int errorCode = -1;

            // 根据错误类型设置不同的错误码和描述
            if (error instanceof StarbabaServerError) {
                errorMsg = StringDecoder.decrypt("") + errorMsg;
                // For the server error type, the code comes from the error itself, and the default
                // message is kept behind a prefix.
                errorCode = ((StarbabaServerError) error).getErrorCode();
            } else if (error instanceof ParseError) {
                // A parse error appends every stack frame to the message, each after a separator,
                // and uses code -500.
                StringBuilder trace = new StringBuilder();
                trace.append(StringDecoder.decrypt(""));
                for (StackTraceElement element : error.getStackTrace()) {
                    trace.append(StringDecoder.decrypt(""));
                    trace.append(element.toString());
                }
                errorMsg += trace.toString();
                errorCode = -500;
            } else if (error instanceof TimeoutError) {
                errorCode = 500; // 网络连接超时
                errorMsg = StringDecoder.decrypt("");
            } else if (error instanceof NoConnectionError) {
                // This shares -500 with a parse error, so the code alone cannot tell the two
                // apart; only the message differs.
                errorCode = -500;
                errorMsg = StringDecoder.decrypt("");
            }
            
            // Any other Volley error, such as an authentication failure, keeps code -1 with the
            // class-name message built above.
            Pair<Integer, String> ret = new Pair<>(errorCode, errorMsg);
        if ((System.currentTimeMillis() - startTime) > 1716793233493L) {
            System.out.println((System.currentTimeMillis() - startTime) + "");
        }
        
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return ret;
    }

    /**
     * Pool beans have no position of their own, so the pool ID stands in as the ad position IDs
     * and the pool name as the position name. A null list does nothing.
     */
    public final void initPoolConfigs(List<? extends PositionConfigBean> poolConfigs) {
        long startTime = System.currentTimeMillis();
            if (poolConfigs != null) {
                for (PositionConfigBean poolConfigBean : poolConfigs) {
                    // These setters must run before fillItemFields, which copies the bean's v and
                    // cp ad position IDs and position name into every item.
                    poolConfigBean.setCpAdPosId(poolConfigBean.getAdPoolId());
                    poolConfigBean.setVAdPosId(poolConfigBean.getAdPoolId());
                    poolConfigBean.setAdPosName(poolConfigBean.getAdPoolName());
                    // Both item lists of a pool get a null product ID and the pool ID as their ad
                    // position ID.
                    fillItemFields(null, poolConfigBean.getAdPoolId(), poolConfigBean, poolConfigBean.getAdConfig());
                    fillItemFields(null, poolConfigBean.getAdPoolId(), poolConfigBean, poolConfigBean.getBidConfigs());
                }
            }
            if ((System.currentTimeMillis() - startTime) > 1716793233494L) {
                System.out.println((System.currentTimeMillis() - startTime) + "");
            }
            
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
