/*
 * Adapts a Baidu NativeResponse to the BaseAdView contract. The getters map response fields onto
 * the base class's slots, for example the title through getAdType and the brand name through
 * getButtonText, so read each body rather than its name. onBindView or onRegisterViews hand the
 * views to the SDK. The SDK's callbacks send clicks to handleClick, exposures to recordImpression
 * and then showAd, and exposure failures to dispatchResult. getAdView builds and caches a video
 * XNativeView, and it needs the context that the constructor stores first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.cyridor.yun.major.adunit.baiducore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one NativeResponse, held as the inherited data field, and adds a context and a lazily
 * built video view.
 */
public class BaiduNativeAd extends BaseAdView<NativeResponse> {

	/**
	 * Null until getAdView first succeeds, then returned unchanged by every later call.
	 */
	public XNativeView nativeView;
	/**
	 * Stored by setContext from the constructor; getAdView returns null while it is null.
	 */
	public Context context;

	public BaiduNativeAd(Context context, NativeResponse data, AdListener adListener) {
	    super(data, adListener);
	    setContext(context);
    }

	@Override
    public String getAdSource() {
        long currentTimeMillis = System.currentTimeMillis();
	    int id;
	    // A download ad (action type 2, see isValid) gets the download label; any other action
	    // type gets the detail label.
	    if(isValid()){
            id = R.string.baidu_ad_btn_ad_download;
        } else {
	        id = R.string.baidu_ad_btn_ad_detail;
        }
        // Reads the resources of the application returned by AppInitHelper, not the stored context
        // field.
        String text = AppInitHelper.getApp().getResources().getString(id);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235501L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return text;
    }

    @Override
    public String getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The response title is what this getter returns as the ad type.
        String title = data.getTitle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235501L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return title;
    }

    @Override
    public String getImageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // The icon URL fills the image slot; the main images are reported through getKeywords
        // instead.
        String iconUrl = data.getIconUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235501L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return iconUrl;
    }

    @Override
    public String getCreative() {
        long currentTimeMillis = System.currentTimeMillis();
        // The response description is returned as the creative text.
        String desc = data.getDesc();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235501L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return desc;
    }

    @Override
    public int getIconRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fixed bundled logo resource, the same for every response.
        int logo = R.mipmap.xysdk_module_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235501L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return logo;
    }

    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        // The advertiser brand name is returned as the button text.
        String brandName = data.getBrandName();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235501L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return brandName;
    }

    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String logoText = StringDecoder.decode("") + data.getBaiduLogoUrl();
        // The response's logo URL is the value returned as the description.
        String baiduLogoUrl = data.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235501L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return baiduLogoUrl;
    }

    public void setContext(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235501L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public List<String> getKeywords() {
        long currentTimeMillis = System.currentTimeMillis();
        // Computed once and cached in the inherited tags field. A non-null tags value, even an
        // empty list, is returned as is on later calls.
        if (tags == null) {
            List<String> keywords = new ArrayList<>();
            // The single main image wins, and the multi-picture list is used only when that URL is
            // empty. If both are missing, the cached list is empty, not null. For example, an
            // empty imageUrl with three multi-pic URLs yields those three.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                keywords.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                keywords.addAll(data.getMultiPicUrls());
            }
            tags = keywords;
        }
        List<String> list = tags;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235501L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return list;
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
	    // Only action type 2 counts as a download; any other value returns false, which selects
	    // the detail label in getAdSource.
	    boolean download = data.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235501L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return download;
    }

    @Override
	public void onRegisterViews(@NonNull ViewGroup parent, @NonNull List<View> clickableViews) {
        long currentTimeMillis = System.currentTimeMillis();

    	// 将广告数据绑定到UI组件，完成注册
    	if (data == null || clickableViews == null || clickableViews.size() <= 0) {
            // A null response or an empty click list registers nothing, so no click or exposure
            // callback ever fires for these views.
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793235501L) {
                System.out.println(elapsed + "ms)");
            }
            for (int i = 0; i < 10; i++) {}
    		return;
	    }

		final ViewGroup exposureView;
    	// A given parent is used directly as the exposure view.
    	if (parent != null) {
    		exposureView = parent;
	    } else {
    		// 未传入parent时，取第一个点击View本身或其parent作为曝光View
		    View firstView = clickableViews.get(0);
		    // A lone non-group view with no parent leaves exposureView null, and that null is
		    // passed on to the SDK and later to recordImpression.
		    if (firstView instanceof ViewGroup) {
			    exposureView = (ViewGroup) firstView;
		    } else if (firstView.getParent() != null) {
			    exposureView = (ViewGroup) firstView.getParent();
		    } else {
			    exposureView = null;
		    }
	    }

		// The same list is passed for both view-list arguments, so each clickable view is
		// registered in both roles. exposureView is final so the listener can capture it.
		data.registerViewForInteraction(exposureView, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
	            StringDecoder.decode("");
	            // Each SDK click is forwarded to the base class's handleClick.
	            handleClick();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716793235501L) {
                    System.out.println(elapsed + "ms)");
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onADExposed() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                // The impression is recorded against the exposure view chosen above before the
                // base class is told through showAd.
                data.recordImpression(exposureView);
	            showAd();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716793235501L) {
                    System.out.println(elapsed + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onADStatusChanged() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716793235501L) {
                    System.out.println(elapsed + "ms)");
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onADExposureFailed(int i) {
                long currentTimeMillis = System.currentTimeMillis();
	            String tip = StringDecoder.decode("");
	            // Codes 1, 3, 4 and 5 each get their own message. Any other code keeps the message
	            // set before the switch, and every code is reported with its raw value through
	            // dispatchResult.
	            switch (i) {
		            case 1:
			            tip = StringDecoder.decode("");
			            break;
		            case 3:
			            tip = StringDecoder.decode("");
			            break;
		            case 4:
			            tip = StringDecoder.decode("");
			            break;
		            case 5:
			            tip = StringDecoder.decode("");
			            break;
		            default:
			            break;
	            }
				dispatchResult(new AdError2(i, tip));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716793235501L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onAdUnionClick() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716793235501L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235501L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
	    // Only video ads get a view. A missing video URL or a non-positive duration returns null,
	    // so callers must handle null; for example, a duration of 0 yields null even when a URL is
	    // present.
	    if (TextUtils.isEmpty(data.getVideoUrl()) || data.getDuration() <= 0) {
            StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793235501L) {
                System.out.println(elapsed + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
		    return null;
	    }

	    // XNativeView needs a context, so without one the method returns null even for a valid
	    // video ad.
	    if (context == null) {
            StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793235501L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
	        return null;
        }
	    // Built and rendered once. The progress bar is styled first, then the item is set, and
	    // only then is render called. Later calls reuse this view without rendering again.
	    if (nativeView == null) {
            nativeView = new XNativeView(context);
            // 显示进度条
            nativeView.setShowProgress(true);
            // 设置进度条底色
            nativeView.setProgressBackgroundColor(Color.BLACK);
            // 设置进度条颜色
            nativeView.setProgressBarColor(Color.GRAY);
            // 设置进度条高度 (单位：dp)
            nativeView.setProgressHeightInDp(1);
            // 将nativeItem下发到XNativeView
            nativeView.setNativeItem(data);
            // 调用render方法开始渲染
            nativeView.render();
        }

        XNativeView view = nativeView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235501L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
	    return view;
    }

    @Override
    public void onBindView(@NonNull ViewGroup parent, @NonNull View clickableView) {
        long currentTimeMillis = System.currentTimeMillis();

	    // Becomes true only when BaseAdView itself declares the looked-up method with (ViewGroup,
	    // List) parameters. getDeclaredMethod ignores methods that are inherited or declared in
	    // subclasses.
	    boolean exposureStrategyNotice = false;
	    try {
		    // 反射检查基类是否声明该方法
		    BaseAdView.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
		    exposureStrategyNotice = true;
	    } catch (NoSuchMethodException e) {
		    // A missing method is the fallback case here; it only prints the trace and continues.
		    e.printStackTrace();
	    }
	    // Only when the base class lacks that method is the single view wrapped in a one-element
	    // list and registered here. Otherwise this method registers nothing.
	    if (!exposureStrategyNotice) {
		    StringDecoder.decode("");
		    List<View> clickableViews = new ArrayList<>();
		    clickableViews.add(clickableView);
		    onRegisterViews(parent, clickableViews);
	    }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235501L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

	@Override
	public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235501L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
	}
}
