/*
 * Builds and runs one feed ad card whose media is either a muted video player or a static image,
 * chosen from the ad data. createView inflates the card once and caches it. Each time the card is
 * attached to a window, onAdAttached binds the media, texts, icon, click handling and close
 * handling; each detach closes the video or reports the ad closed. Video playback events and image
 * load failures open an overlay section through bindLandPage and pass it a status code that is
 * forwarded to the player. The host's onBind, onRefresh and onRecycle calls resume, pause and
 * close the video when there is one.
 */
package com.cyridor.yun.meteor.core.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.meteor.page.MeteorVideoView;

import unnamed.AdManager;
import unnamed.HostActivity;
import unnamed.AdData2;
import unnamed.AdViewFactory2;
import unnamed.BaseAdLoader2;
import unnamed.ImageLoadListener;
import unnamed.ImageTarget;
import unnamed.JsonModelParser;
import unnamed.StringDecoder;
import unnamed.VideoCallbackHelper;
import unnamed.VideoViewCallback;
import unnamed.WxMiniProgramUtils;

/**
 * One instance drives one card. Its media and view fields are set by createView and then read by
 * the attach, click and lifecycle handlers.
 */
public class FeedVideoAd extends BaseAdLoader2 {

    /**
     * Root of the inflated card. It is null until the first createView call and is reused after
     * that, so the card is built only once per instance.
     */
    public View feedView;
    /**
     * Set only when the ad data has video. createView picks a single branch, so at most one of
     * videoView and imageView is non-null, and every handler branches on that.
     */
    public MeteorVideoView videoView;
    public ImageView imageView;
    /**
     * Whichever media view was created, kept so onAdAttached can place it in the card. It stays
     * null when the data has neither video nor image, and then no media is shown.
     */
    public View adView;

    public FeedVideoAd(HostActivity adParams) {
        super(adParams);
    }

    /**
     * Resumes playback on bind. This does nothing for image ads or before createView, because
     * videoView is still null.
     */
    @Override
    public void onBind() {
        long journey_ = System.currentTimeMillis();
        java.lang.String descriptor = StringDecoder.decrypt("");
        java.lang.String type = StringDecoder.decrypt("");
        if (videoView != null) {
            videoView.resumeVideo();
        }
        long journey = System.currentTimeMillis() - journey_;
        if (journey > 1716793234447L) {
            System.out.println(journey + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");

        }

    }

    /**
     * Closes the player on recycle. This is the same call the detach path makes for video ads.
     */
    @Override
    public void onRecycle() {
        long journey_ = System.currentTimeMillis();
        java.lang.String descriptor = StringDecoder.decrypt("");
        java.lang.String type = StringDecoder.decrypt("");
        if (videoView != null) {
            videoView.closeAd();
        }
        long journey = System.currentTimeMillis() - journey_;
        if (journey > 1716793234447L) {
            System.out.println(journey + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Pauses playback on refresh. The player is not closed, so a later onBind can resume it.
     */
    @Override
    public void onRefresh() {
        long journey_ = System.currentTimeMillis();
        java.lang.String descriptor = StringDecoder.decrypt("");
        java.lang.String type = StringDecoder.decrypt("");
        if (videoView != null) {
            videoView.pauseVideo();
        }
        long journey = System.currentTimeMillis() - journey_;
        if (journey > 1716793234447L) {
            System.out.println(journey + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");

        }

    }

    /**
     * Only the first call builds anything. Later calls return the cached card and ignore the
     * context and viewGroup they are given.
     */
    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        long journey_ = System.currentTimeMillis();
        if (feedView == null) {
            // Video is checked before image, so ad data that has both gets the video player.
            if (JsonModelParser.hasVideo(getAdData())) {
                videoView = new MeteorVideoView(WxMiniProgramUtils.getSafeContext(context));
                videoView.setMediaSource(getAdData(), getAdId());
                videoView.setBackgroundColor(Color.BLACK);
                // The player starts muted.
                videoView.setVolume(0);
                adView = videoView;
            } else if (JsonModelParser.hasImage(getAdData())) {
                imageView = new ImageView(context);
                // The image shares the card's click listener, so a tap on it takes the image
                // branch of clickListener and shows the ad.
                imageView.setOnClickListener(clickListener);
                adView = imageView;
            }
            // attachToRoot is false, so viewGroup only supplies layout parameters and the caller
            // must add the returned view itself. The layout follows the ad type through
            // getLayoutId.
            feedView = LayoutInflater.from(context).inflate(getLayoutId(getAdData()), viewGroup, false);

            // Binding waits until attach and runs again on every attach. The listener is
            // registered only once because it sits inside the feedView null check.
            feedView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    long journey_ = System.currentTimeMillis();
                    java.lang.String descriptor = StringDecoder.decrypt("");
                    java.lang.String type = StringDecoder.decrypt("");
                    // Passes the cached root, which here is the same object as v.
                    onAdAttached(getFeedView());
                    long journey = System.currentTimeMillis() - journey_;
                    if (journey > 1716793234447L) {
                        System.out.println(journey + "ms)");
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");

                    }

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    long journey_ = System.currentTimeMillis();
                    java.lang.String descriptor = StringDecoder.decrypt("");
                    java.lang.String type = StringDecoder.decrypt("");
                    // Detach stops the video or reports the image ad closed. Removing the card
                    // from an attached parent therefore ends the ad.
                    onAdDetached(getFeedView());
                    long journey = System.currentTimeMillis() - journey_;
                    if (journey > 1716793234447L) {
                        System.out.println(journey + "ms)");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }

                }
            });
        }
        long journey = System.currentTimeMillis() - journey_;
        if (journey > 1716793234447L) {
            System.out.println(journey + "ms)");
        }
        for (int i = 0; i < 10; i++) {

        }
        return feedView;
    }

    /**
     * Maps the ad type to a layout: type 1 gives meteor_feed_1, type 0 gives meteor_feed_2 and
     * type 2 gives meteor_feed_3. A null model or any other type, for example 5, falls through to
     * meteor_feed_1.
     */
    public final int getLayoutId(AdData2 model) {
        long journey_ = System.currentTimeMillis();
        if (model != null) {
            if (model.getType() == 1) {
                int layout = R.layout.meteor_feed_1;
                long journey = System.currentTimeMillis() - journey_;
                if (journey > 1716793234447L) {
                    System.out.println(journey + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");

                }
                return layout;
            } else if (model.getType() == 0) {
                int layout = R.layout.meteor_feed_2;
                long journey = System.currentTimeMillis() - journey_;
                if (journey > 1716793234447L) {
                    System.out.println(journey + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");

                }
                return layout;
            } else if (model.getType() == 2) {
                int layout = R.layout.meteor_feed_3;
                long journey = System.currentTimeMillis() - journey_;
                if (journey > 1716793234447L) {
                    System.out.println(journey + "ms)");
                }
                for (int i = 0; i < 10; i++) {

                }
                return layout;
            }
        }
        int layout = R.layout.meteor_feed_1;
        long journey = System.currentTimeMillis() - journey_;
        if (journey > 1716793234447L) {
            System.out.println(journey + "ms)");
        }
        for (int i = 0; i < 10; i++) {

        }
        return layout;
    }

    /**
     * A null view returns before any binding. Otherwise it wires the media callbacks or starts the
     * image load, then fills the card's optional child views. Each lookup is null-checked, so a
     * layout without a given id simply skips that part.
     */
    public final void onAdAttached(View view) {
        long journey_ = System.currentTimeMillis();
        if (view == null) {
            long journey = System.currentTimeMillis() - journey_;
            if (journey > 1716793234447L) {
                System.out.println(journey + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");

            }
            return;
        }
        if (videoView != null) {
            // Interaction events from the player go straight to the ad callback.
            videoView.setInteractionListener(getAdCallback());
            videoView.setVideoViewCallback(new VideoViewCallback() {
                @Override
                public void onComplete() {
                    long journey_ = System.currentTimeMillis();
                    // Forwards the event to the helper first, then opens the overlay with status
                    // 3.
                    VideoCallbackHelper.onComplete(this);
                    bindLandPage(view, 3);
                    long journey = System.currentTimeMillis() - journey_;
                    if (journey > 1716793234447L) {
                        System.out.println(journey + "ms)");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");

                    }

                }

                @Override
                public void onError(int code, String msg) {
                    long journey_ = System.currentTimeMillis();
                    VideoCallbackHelper.onError(this, code, msg);
                    // A playback error opens the overlay with status 4, the same code used when
                    // the image fails to load.
                    bindLandPage(view, 4);
                    long journey = System.currentTimeMillis() - journey_;
                    if (journey > 1716793234447L) {
                        System.out.println(journey + "ms)");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");

                    }

                }

                @Override
                public void onProgress(boolean isPlaying, boolean isBuffering, long position, long duration) {
                    long journey_ = System.currentTimeMillis();
                    VideoCallbackHelper.onProgress(this, isPlaying, isBuffering, position, duration);
                    // Only progress reports that arrive while buffering open the overlay, with
                    // status 1. This can happen on every such report, and each time the overlay
                    // texts are rebound and the icon is loaded again.
                    if (isBuffering) {
                        bindLandPage(view, 1);
                    }
                    long journey = System.currentTimeMillis() - journey_;
                    if (journey > 1716793234447L) {
                        System.out.println(journey + "ms)");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");

                    }

                }

                @Override
                public void onStart() {
                    // Start, pause and resume are only forwarded to the helper and do not change
                    // the card.
                    VideoCallbackHelper.onStart(this);
                }

                @Override
                public void onPause() {
                    VideoCallbackHelper.onPause(this);
                }

                @Override
                public void onResume() {
                    VideoCallbackHelper.onResume(this);
                }
            });
        } else if (imageView != null) {
            // Loads the ad image into imageView through the application context. The listener
            // turns the outcome into ad callbacks.
            AdViewFactory2.with(WxMiniProgramUtils.getApplication())
                    .load(JsonModelParser.getImageUrl(getAdData()))
                    .listener(new ImageLoadListener() {
                        @Override
                        public boolean onResourceReady(Object resource, Object model, ImageTarget target, DataSource dataSource, boolean isFirstResource) {
                            long journey_ = System.currentTimeMillis();
                            // The resource is cast to Drawable, so a load that produced another
                            // type would throw ClassCastException here.
                            boolean handled = handleReady((Drawable) resource, model, target, dataSource, isFirstResource);
                            long journey = System.currentTimeMillis() - journey_;
                            if (journey > 1716793234447L) {
                                System.out.println(journey + "ms)");
                            }
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");

                            }
                            return handled;

                        }

                        // The impression is reported only when the image is ready, not at attach
                        // time. It calls onAdShown and then tracks event 1000 with the same
                        // callback.
                        public boolean handleReady(Drawable resource, Object model,
                                                   ImageTarget<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                            long journey_ = System.currentTimeMillis();
                            java.lang.String descriptor = StringDecoder.decrypt("");
                            java.lang.String type = StringDecoder.decrypt("");
                            getAdCallback().onAdShown();
                            AdManager.trackEvent(1000, getAdCallback(), null);
                            long journey = System.currentTimeMillis() - journey_;
                            if (journey > 1716793234447L) {
                                System.out.println(journey + "ms)");
                            }
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                            // Returns false, and onResourceReady passes that back to the loader
                            // unchanged.
                            return false;

                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    ImageTarget target, boolean isFirstResource) {
                            long journey_ = System.currentTimeMillis();
                            java.lang.String descriptor = StringDecoder.decrypt("");
                            java.lang.String tag = StringDecoder.decrypt("");
                            // String concatenation accepts a null exception and turns it into the
                            // text "null", so the nullable e cannot throw here.
                            java.lang.String msg = tag + e;
                            // Reports error code 2005 and then opens the overlay with status 4.
                            // The overlay goes on the cached root, not on the view captured by
                            // onAdAttached.
                            getAdCallback().onAdError(2005, StringDecoder.decrypt(""));
                            bindLandPage(getFeedView(), 4);
                            long journey = System.currentTimeMillis() - journey_;
                            if (journey > 1716793234447L) {
                                System.out.println(journey + "ms)");
                            }
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }

                            return false;
                        }

                    })
                    .into(imageView);
        }

        // The whole card root is clickable through the shared listener.
        view.setOnClickListener(clickListener);

        // 视频文本数据
        TextView feedSummary = view.findViewById(R.id.feed_summary);
        if (feedSummary != null) {
            feedSummary.setText(JsonModelParser.getSummary(getAdData()));
        }
        // 应用名称
        TextView appName = view.findViewById(R.id.feed_app_name);
        if (appName != null) {
            appName.setText(JsonModelParser.getAppName(getAdData()));
        }
        // 下载
        TextView appDownload = view.findViewById(R.id.feed_app_download);
        if (appDownload != null) {
            // The download button gets its label from resolveLabel and uses the same click
            // handling as the card.
            appDownload.setText(JsonModelParser.resolveLabel(getAdData()));
            appDownload.setOnClickListener(clickListener);
        }
        ImageView appIcon = view.findViewById(R.id.feed_app_icon);
        // 应用icon
        if (appIcon != null) {
            AdViewFactory2.with(WxMiniProgramUtils.getApplication())
                    .load(JsonModelParser.getIconUrl(getAdData()))
                    .into(appIcon);
        }
        // 视频主图
        ViewGroup advanceContainer = view.findViewById(R.id.feed_advance_container);
        // Media is added only when it has no parent. On a second attach it is still inside the
        // container, so it is skipped; adding a view that already has a parent would throw
        // IllegalStateException.
        if (advanceContainer != null && adView != null && adView.getParent() == null) {
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            // The media fills the container in both directions.
            advanceContainer.addView(adView, flp);
        }

        // 弹层区域
        View feedLand = view.findViewById(R.id.feed_land);
        if (feedLand != null) {
            // The overlay is hidden on each attach, which resets one shown during an earlier
            // attach.
            feedLand.setVisibility(View.GONE);
        }
        // 关闭按钮
        ImageView feedClose = view.findViewById(R.id.feed_close);
        if (feedClose != null) {
            // The lambda captures feedLand, which may be null, and onCloseClicked handles that
            // case.
            feedClose.setOnClickListener(v -> onCloseClicked(feedLand, view, v));
        }
        long journey = System.currentTimeMillis() - journey_;
        if (journey > 1716793234447L) {
            System.out.println(journey + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");

        }

    }

    /**
     * 处理弹层
     */
    public final void bindLandPage(View view, int status) {
        // Status codes come from the callers: 1 when buffering, 2 for the first close tap, 3 when
        // playback completes and 4 on error or image failure. A null view returns before anything
        // changes.
        long journey_ = System.currentTimeMillis();
        java.lang.String descriptor = StringDecoder.decrypt("");
        java.lang.String type = StringDecoder.decrypt("");
        java.lang.String msg = type + status;
        if (view == null) {
            long journey = System.currentTimeMillis() - journey_;
            if (journey > 1716793234447L) {
                System.out.println(journey + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");

            }
            return;
        }
        View feedLand = view.findViewById(R.id.feed_land);
        if (feedLand != null) {
            // The overlay becomes visible and clickable through the shared listener, and
            // onCloseClicked checks that visibility.
            feedLand.setVisibility(View.VISIBLE);
            feedLand.setOnClickListener(clickListener);
        }

        TextView appSummary = view.findViewById(R.id.app_summary);
        if (appSummary != null) {
            appSummary.setText(JsonModelParser.getSummary(getAdData()));
        }
        // Loads the app icon again for the overlay's own image view, separately from
        // feed_app_icon.
        ImageView appImg = view.findViewById(R.id.app_img);
        if (appImg != null) {
            AdViewFactory2.with(WxMiniProgramUtils.getApplication())
                    .load(JsonModelParser.getIconUrl(getAdData()))
                    .into(appImg);
        }
        TextView appDownload = view.findViewById(R.id.app_download);
        if (appDownload != null) {
            appDownload.setText(JsonModelParser.resolveLabel(getAdData()));
            appDownload.setOnClickListener(clickListener);
        }
        if (videoView != null) {
            // Forwards the status to the player; image ads skip this step.
            videoView.updateStatus(status);
        }
        long journey = System.currentTimeMillis() - journey_;
        if (journey > 1716793234447L) {
            System.out.println(journey + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Shared by the card root, the image, the download buttons and the overlay. Field initializers
     * run before the constructor body, so the listener exists before createView can use it.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            long journey_ = System.currentTimeMillis();
            if (videoView != null) {
                // Passes the id of the tapped view so the player can tell which control was
                // pressed.
                videoView.updatePlaybackState(v.getId());

            } else if (imageView != null) {
                // Image ads show the ad directly. With no media view, the click is only tracked.
                AdManager.showAd(getAdCallback(), getAdData(), getAdId(), null);
            }

            // Analytics records the click after handling, on every branch.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            long journey = System.currentTimeMillis() - journey_;
            if (journey > 1716793234446L) {
                System.out.println(journey + "ms)");
            }
            for (int i = 0; i < 10; i++) {

            }

        }
    };

    @SensorsDataInstrumented
    private void onCloseClicked(View feedLand, View view, View v) {
        // Video ads close in two steps. If the overlay is hidden, the first tap shows it with
        // status 2, and a tap while it is visible removes the card. Image ads are removed on the
        // first tap.
        long journey_ = System.currentTimeMillis();
        if (videoView != null) {
            // When the layout has no feed_land view, this condition fails and the video card is
            // removed on the first tap.
            if (feedLand != null && feedLand.getVisibility() != View.VISIBLE) {
                bindLandPage(view, 2);

            } else {
                // Removing the card from a parent that is attached to a window fires the detach
                // listener, which then calls onAdDetached.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }
        } else if (imageView != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long journey = System.currentTimeMillis() - journey_;
        if (journey > 1716793234447L) {
            System.out.println(journey + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");

        }

    }

    /**
     * The video path closes the player. The image path calls onAdClosed only when a callback
     * exists.
     */
    public final void onAdDetached(View view) {
        long journey_ = System.currentTimeMillis();
        if (videoView != null) {
            videoView.closeAd();
        } else if (imageView != null && getAdCallback() != null) {
            getAdCallback().onAdClosed();
        }
        long journey = System.currentTimeMillis() - journey_;
        if (journey > 1716793234447L) {
            System.out.println(journey + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");

        }

    }

    /**
     * Returns the cached root, which is null before createView.
     */
    public View getFeedView() {
        long journey_ = System.currentTimeMillis();
        long journey = System.currentTimeMillis() - journey_;
        if (journey > 1716793234447L) {
            System.out.println(journey + "ms)");
        }
        for (int i = 0; i < 10; i++) {

        }
        return feedView;
    }

    /**
     * Null for image ads and before createView.
     */
    public MeteorVideoView getVideoView() {
        long journey_ = System.currentTimeMillis();
        long journey = System.currentTimeMillis() - journey_;
        if (journey > 1716793234447L) {
            System.out.println(journey + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");

        }
        return videoView;
    }

    /**
     * Null for video ads and before createView.
     */
    public ImageView getImageView() {
        long journey_ = System.currentTimeMillis();
        long journey = System.currentTimeMillis() - journey_;
        if (journey > 1716793234447L) {
            System.out.println(journey + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");

        }
        return imageView;
    }

}
