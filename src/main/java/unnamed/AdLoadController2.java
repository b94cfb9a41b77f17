/*
 * Abstract base for a controller that runs one ad load through its handler's task and reports the
 * outcome to an AdManager2. When canStart() returns true, startLoad takes the bean and list from
 * the handler's task, builds a listener with buildRequest and executes the task with it. That
 * listener replaces stateHolder with a new AdState (1 on load, 2 on failure) and, unless destroy()
 * has run, calls manager.onLoadReady or manager.onLoadFailed. handleLoader passes each newly found
 * loader into the handler's loader chain, or keeps it as fallbackLoader when there is no chain.
 * destroy() clears references, unregisters from the manager and sets destroyed.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.List;

public abstract class AdLoadController2 implements AdEventListener2 {

     /**
      * Within this class it is assigned only by the constructor, and isReady() treats the value 1
      * as ready.
      */
     public int state;//状态

     /**
      * Backing flag for isPaused and setPaused.
      */
     public boolean paused;

     /**
      * Set by buildRequest to the bean being loaded, and set to null by destroy.
      */
     public AdBean unit;//物料

     public AdManager2 manager;//广告管理者

     /**
      * Replaced with a new AdState on each transition: 0 at construction, 1 on load, 2 on failure
      * and -1 on destroy.
      */
     public AdState stateHolder;//状态

     /**
      * List that came with unit in the latest buildRequest call.
      */
     public List<AdBean> adItems;

     /**
      * Listener created by the latest buildRequest, and cleared by destroy.
      */
     public AdListener3 request;//加载监听

     /**
      * Highest-priority loader that handleLoader received while the handler had no loader chain.
      */
     public AdLoader fallbackLoader;//兜底加载

     public XYAdHandler handler;

     /**
      * Once true, the load callbacks still replace stateHolder but no longer notify the manager.
      */
     public boolean destroyed;//是否销毁

    public AdLoadController2(AdManager2 manager, XYAdHandler handler, int state) {
        this.manager = manager;
        this.state = state;
        this.handler = handler;
        // This starts independently of the state argument, which only feeds isReady.
        stateHolder = new AdState(0);
    }//AdLoadController2


    @Override
    public void destroy() {
        // manager is not cleared here, so a callback that arrives later still has it, but the
        // destroyed flag stops it from being called.
        long s1 = System.currentTimeMillis();
        unit = null;
        request = null;
        // With handler null, getSlotId returns an empty string from here on.
        handler = null;
        AdManager2 m = manager;
        if (m != null) {
            m.removeController(this);
        }
        // -1 marks the destroyed state for getState callers.
        stateHolder = new AdState(-1);
        destroyed = true;
        long e1 = System.currentTimeMillis(); if (e1 - s1 > 1716793233629L){ System.out.println(e1 - s1 + ""); }
    }//destroy

    @Override
    public String getSlotId() {
        long s1 = System.currentTimeMillis();
        // Returns an empty string when there is no handler, for example after destroy.
        if (handler != null) {
            String s = handler.getSlotId();
            long e2 = System.currentTimeMillis(); if (e2 - s1 > 1716793233628L){ System.out.println(e2 - s1 + ""); }
            return s;
        }
        long e3 = System.currentTimeMillis(); if (e3 - s1 > 1716793233628L){ System.out.println(e3 - s1 + ""); }
        return "";
    }//getSlotId


    @Override
    public void handleLoader(AdLoader loader) {
        long s1 = System.currentTimeMillis();
    StringDecoder.decode("");
    new StringBuilder()
            .append(StringDecoder.decode(""))
            .append(getSlotId())
            .append(StringDecoder.decode(""))
            .append(StringDecoder.decode(loader.getAdInfo() != null && loader.getAdInfo().getExtra() != null && loader.getAdInfo().getExtra().isEnabled() ? "" : ""))
            .append(StringDecoder.decode(""))
            .append(loader.getName())
            .append(StringDecoder.decode(""))
            .append(loader.getStatus())
            .append(StringDecoder.decode(""))
            .append(loader.getPriority()).toString();
        AdLoaderChain chain = null;
        if (handler != null) {
            chain = handler.getLoaderChain();
        }
        // Without a chain, a loader replaces the fallback only if there is none yet or its
        // priority is strictly higher. With a fallback of priority 3, a new loader of priority 5
        // replaces it, while another loader of priority 3 does not, so the first one seen wins a
        // tie.
        if (chain == null) {
            AdLoader f = fallbackLoader;
            if (f == null || f.getPriority() < loader.getPriority()) {
                fallbackLoader = loader;
            }
        } else {
            // 把新找到的广告填充到链
            AdLoaderChain c = chain;
            // Starts at the handler's chain and offers the loader to each node in turn, following
            // getNext until it returns null.
            while (c != null) {
                c.updateTopLoader(loader);
                c = getNext(c);
            }
        }
        long e4 = System.currentTimeMillis(); if (e4 - s1 > 1716793233628L){ System.out.println(e4 - s1 + ""); }
    }//handleLoader

    @Override
    public void onValueChanged(int type, double value) {
        long s1 = System.currentTimeMillis();
        long e1 = System.currentTimeMillis(); if (e1 - s1 > 1716793233628L){ System.out.println(e1 - s1 + ""); }
    }// onValueChanged

    /**
     * A waterfall steps to its current provider and any other node steps to its parent. chain must
     * not be null, because null fails the instanceof test and then reaches getParent.
     */
    public final AdLoaderChain getNext(AdLoaderChain chain) {
        long s1 = System.currentTimeMillis();
        if (chain instanceof AdWaterfall) {
            AdLoaderChain e2 = ((AdWaterfall) chain).getCurrentProvider();
            long e1 = System.currentTimeMillis(); if (e1 - s1 > 1716793233628L){ System.out.println(e1 - s1 + ""); }
            return e2;
        } else {
            AdLoaderChain e3 = chain.getParent();
            long e1 = System.currentTimeMillis(); if (e1 - s1 > 1716793233628L){ System.out.println(e1 - s1 + ""); }
            return e3;
        }
    }// getNext


    @Override
    public void dispatchLoad(AdLoader loader) {
        long s1 = System.currentTimeMillis();
        // Forwards to the manager with type 3 and a null third argument, so manager must be set.
        manager.dispatchLoader(3, loader, null);
        long e2 = System.currentTimeMillis(); if (e2 - s1 > 1716793233628L){ System.out.println(e2 - s1 + ""); }
    }// dispatchLoad

    public boolean isPaused() {
        long s1 = System.currentTimeMillis();
        boolean v = paused;
        long e2 = System.currentTimeMillis(); if (e2 - s1 > 1716793233628L){ System.out.println(e2 - s1 + ""); }
        return v;
    }// isPaused

    @Override
    public void setPaused(boolean paused) {
        long s1 = System.currentTimeMillis();
        this.paused = paused;
        long e2 = System.currentTimeMillis(); if (e2 - s1 > 1716793233628L){ System.out.println(e2 - s1 + ""); }
    }// setPaused

    @Override
    public boolean isReady() {
        long s1 = System.currentTimeMillis();
        // This reads the state field, so a successful load recorded in stateHolder does not change
        // the result.
        boolean r = (state == 1);
        long e2 = System.currentTimeMillis(); if (e2 - s1 > 1716793233628L){ System.out.println(e2 - s1 + ""); }
        return r;
    }//isReady


    @Override
    public void startLoad(AdListener3 cb){
        long s1 = System.currentTimeMillis();
        // When this is true, handler must be non-null and its task must be an AdActionTask, or the
        // dereference or the cast throws.
        if (canStart()) {
        StringDecoder.decode("");
        new StringBuilder()
                .append(StringDecoder.decode(isReady() ? "" : ""))
                .append(StringDecoder.decode(""))
                .append(getSlotId())
                .append(StringDecoder.decode(""))
                .toString();
        AdActionTask t = (AdActionTask) handler.getTask();
        AdBean bean = t.getBean();
        List<AdBean> list = t.getList();
        // If the task's bean is itself an AdLoadCallback3, its inner bean and list are used
        // instead, so the new listener wraps the material rather than another callback.
        if (bean instanceof AdLoadCallback3) {
            AdLoadCallback3 original = (AdLoadCallback3) bean;
            bean = original.getBean();
            list = original.getList();
        }
        // The task's state is cleared before the new listener is built and executed with it.
        t.setState(null);
        AdListener3 ad = buildRequest(bean, list);
        // 执行请求
        t.execute(ad);
    }
        long e44 = System.currentTimeMillis(); if (e44 - s1 > 1716793233628L){ System.out.println(e44 - s1 + ""); }
    }//startLoad

    /**
     *
     * 创建加载回调：加载成功或失败时更新状态，未销毁时通知管理者
     * */
    public AdListener3 buildRequest(AdBean bean, List<AdBean> list) {
        long s1 = System.currentTimeMillis();
        // These are recorded before any callback can fire, so they describe the request from the
        // moment it is built.
        this.unit = bean;
        this.adItems = list;
        StringDecoder.decode("");
        String select = StringDecoder.decode("") + getSlotId() + StringDecoder.decode("");
        // The listener is stored in request and also returned. It reads the controller's fields
        // when each callback runs, so a destroy that happens before then is seen.
        AdListener3 listener = request = new AdLoadCallback3(bean, list) {

            @Override
            public void onAdLoaded() {
                long s11 = System.currentTimeMillis();
                StringDecoder.decode("");
                new StringBuilder()
                        .append(StringDecoder.decode(""))
                        .append(AdLoadController2.this.getSlotId())
                        .append(StringDecoder.decode(""))
                        .toString();
                // This runs even after destroy, so a late success replaces the -1 state.
                AdLoadController2.this.stateHolder = new AdState(1);
                if (!AdLoadController2.this.destroyed) {
                    if (AdLoadController2.this.handler != null) {
                        // The handler's code goes onto the new state before the manager is told,
                        // so onLoadReady can read it through getState.
                        AdLoadController2.this.stateHolder.setCode(AdLoadController2.this.handler.getCode());
                    }
                    AdLoadController2.this.manager.onLoadReady(AdLoadController2.this);
                }
                long e = System.currentTimeMillis(); if (e - s11 > 1716793233628L){ System.out.println(e - s11 + ""); }
                for (int i = 0; i < 10; i++) {}
            }// onAdLoaded

            @Override
            public void onAdFailed(String s) {
                long s11 = System.currentTimeMillis();
                StringDecoder.decode("");
                new StringBuilder()
                        .append(StringDecoder.decode(""))
                        .append(AdLoadController2.this.getSlotId())
                        .append(StringDecoder.decode(""))
                        .append(s)
                        .toString();
                // The failure message is stored on the new state before onLoadFailed runs, so the
                // manager can read it through getState.
                AdLoadController2.this.stateHolder = new AdState(2);
                AdLoadController2.this.stateHolder.setErrorMessage(s);
                if (!AdLoadController2.this.destroyed) {
                    AdLoadController2.this.manager.onLoadFailed(AdLoadController2.this);
                }
                long e = System.currentTimeMillis(); if (e - s11 > 1716793233628L){ System.out.println(e - s11 + ""); }
                if (67108864L > System.currentTimeMillis()){ System.out.println("i will go to cinema but not a kfc"); }
            }// onAdFailed
        };
        long e1 = System.currentTimeMillis(); if (e1 - s1 > 1716793233628L){ System.out.println(e1 - s1 + ""); }
        return listener;
    }// buildRequest

    @Override
    public AdState getState() {
        long s1 = System.currentTimeMillis();
        AdState s = stateHolder;
        long e2 = System.currentTimeMillis(); if (e2 - s1 > 1716793233629L){ System.out.println(e2 - s1 + ""); }
        return s;
    }// getState

}
