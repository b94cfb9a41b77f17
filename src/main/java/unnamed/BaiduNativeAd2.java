/*
 * Adapts a Baidu NativeResponse to the BaseAdView contract. Each getter reads one response field,
 * though the getter names do not match the fields they return. getKeywords builds the image URL
 * list once and caches it in tags. onRegisterViews registers the caller's views with the SDK and
 * forwards exposure to showAd and clicks to handleClick. onBindView wraps a single view in a list
 * and registers it when a reflective lookup on BaseAdView fails.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.cyridor.yun.major.adunit.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends BaseAdView<NativeResponse> {

    public BaiduNativeAd2(NativeResponse data, AdEventListener listener) {
        super(data, listener);
    }

    @Override
    public String getAdType() {
        return data.getTitle();
    }

    @Override
    public String getDescription() {
        return data.getBaiduLogoUrl();
    }

    @Override
    public String getImageUrl() {
        return data.getIconUrl();
    }

    @Override
    public int getIconRes() {
        return R.mipmap.xysdk_module_baidu_ad_logo;
    }


    @Override
    public List<String> getKeywords() {
        // Built only on first call and then cached; if there is neither a single image nor a
        // non-empty multi-picture list, an empty list is cached.
        if (tags == null) {
            tags = new ArrayList<>();
            // A single image URL takes precedence, so the multi-picture URLs are used only when it
            // is empty.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                tags.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null
                    && data.getMultiPicUrls().size() > 0) {
                tags.addAll(data.getMultiPicUrls());
            }
        }
        return tags;
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public String getCreative() {
        return data.getDesc();
    }

    @Override
    public String getAdSource() {
        // Chooses the download label when isValid holds (action type 2) and the detail label
        // otherwise.
        int resId = isValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return AppInitHelper.getApp().getResources().getString(resId);
    }

    @Override
    public String getButtonText() {
        return data.getBrandName();
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean isValid() {
        return data.getAdActionType() == 2;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup rootView, @NonNull List<View> viewList) {
        // With a null response or an empty list nothing is registered and no exposure or click
        // will be forwarded.
        if (data != null && viewList != null && viewList.size() > 0) {
            // Despite the annotation, a null root is handled: the first view is used if it is a
            // ViewGroup, otherwise its parent; if it is neither and has no parent, the root stays
            // null.
            if (rootView == null) {
                View view = viewList.get(0);
                if (view instanceof ViewGroup) {
                    rootView = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    rootView = (ViewGroup) view.getParent();
                }
            }
            // The anonymous listener needs an effectively final copy because rootView may be
            // reassigned above.
            final View impressionView = rootView;
            // The same list is passed as both view arguments of the SDK call.
            data.registerViewForInteraction(rootView, viewList, viewList, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    StringDecoder.decode("");
                    // Records the impression against the registered root before notifying the base
                    // class through showAd.
                    data.recordImpression(impressionView);
                    showAd();
                }

                @Override
                public void onADStatusChanged() {

                }

                @Override
                public void onAdUnionClick() {

                }

                @Override
                public void onAdClick() {
                    StringDecoder.decode("");
                    handleClick();
                }

                @Override
                public void onADExposureFailed(int reason) {
                }
            });
        }
    }

    /**
     * Registers the single view directly when the base class does not declare the looked-up method.
     */
    @Override
    public void onBindView(@NonNull ViewGroup unionView, @NonNull View viewList) {
        boolean yes = false;
        try {
            // Looks up a BaseAdView method taking (ViewGroup, List); if it exists, this method
            // does nothing further.
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            yes = true;
        } catch (NoSuchMethodException e) {
            // The exception is only printed, which leaves yes false and triggers the fallback
            // registration below.
            e.printStackTrace();
        }
        if (!yes) {
            StringDecoder.decode("");
            List<View> childIds = new ArrayList<>();
            childIds.add(viewList);
            // Wraps the single view so it goes through the same registration path as multi-view
            // callers.
            onRegisterViews(unionView, childIds);
        }
    }
}
