/*
 * Shows a full-screen picture ad with a countdown, then swaps it for a landing panel with app
 * details, and reports progress to a callback. onCreate reads the fragment arguments, parses the
 * ad JSON into adData and looks up the callback in AdCache; if there is no ad it reports error
 * 2002 and finishes the host activity. onActivityCreated finds the views and fills them, and the
 * main image load fires either onVideoStart and event 1000, or error 2005 and the landing panel.
 * onResume and onPause start and stop countdownTask, which ticks on the main thread until
 * showRewardMask reveals the landing panel. Clicks either open the ad through AdManager, skip the
 * countdown or close, and onDestroyView sends onAdClosed.
 */
package com.cyridor.yun.meteor.page;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.AdCache;
import unnamed.AdData2;
import unnamed.AdManager;
import unnamed.AdSession;
import unnamed.AdViewFactory2;
import unnamed.HandlerUtils;
import unnamed.ImageLoadListener;
import unnamed.ImageTarget;
import unnamed.JsonModelParser;
import unnamed.MotionCallback;
import unnamed.StringDecoder;
import unnamed.WxMiniProgramUtils;

/**
 * The fragment itself is the click listener that bindViews sets on every clickable view, and
 * onClick tells them apart by view id.
 */
public class InterstitialPicFragment extends Fragment implements View.OnClickListener {

	public View rootView;
	public ConstraintLayout rewardConstraint;
	public ImageView meteorBigImg;
	public View meteorDurationView;
	public TextView meteorDuration;
	public View meteorDurationDivider;
	public TextView meteorDurationSkip;
	public View rewardCard;
	public ImageView rewardCardImg;
	public TextView rewardCardSubmit;
	public TextView rewardCardTitle;
	public ImageView rewardCardLogo;
	public TextView rewardCardSummary;
	public View rewardMask;
	public View rewardLand;
	public ImageView appImg;
	public TextView appName;
	public TextView appSummary;
	public TextView appScore;
	public RatingBar appStar;
	public TextView appScoreCount;
	public TextView appDownload;
	public ImageView meteorClose;

	/**
	 * Set only when the main image loads while a callback is present; showRewardMask reads it to
	 * decide whether to move the close button.
	 */
	public final AtomicBoolean rewardShown = new AtomicBoolean(false);
	/**
	 * Looked up in AdCache by an id from the arguments, and cast to AdSession when skip is
	 * clicked, so the cached object must implement both types for skip to work.
	 */
	public MotionCallback adCallback;
	public AdData2 adData;
	public String sceneId;
	/**
	 * Last reason passed to showRewardMask: 1 when the countdown ends, 2 on skip and 4 on image
	 * failure; it stays 0 until then. It is sent with events and with AdManager extras.
	 */
	public int showReason;
	/**
	 * Drops by 1000 on each tick. From 5000 the ticks show 5, 4, 3, 2, 1, 0 one second apart, and
	 * the tick that shows 0 leaves -1000, which opens the landing panel about five seconds after
	 * the first tick.
	 */
	public int countdownMillis = 5000; // 默认5秒
	/**
	 * True while a tick is posted, so repeated startCountdown calls never queue a second task.
	 */
	public final AtomicBoolean countdownRunning = new AtomicBoolean(false);

	/**
	 * One tick: shows the remaining whole seconds, then either schedules the next tick a second
	 * later or ends the countdown.
	 */
	public final Runnable countdownTask = new Runnable() {
		@Override
		public void run() {
			long s=System.currentTimeMillis();
			// A tick that runs after the countdown has finished exits here, so it neither shows
			// the time again nor reports completion a second time.
			if (countdownMillis < 0) {
long l=System.currentTimeMillis()-s;if(l>1716793234453L)System.out.println(l+"ms)");if(67108864>System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");
				return;
			}
			meteorDuration.setText(String.format(Locale.getDefault(),
				StringDecoder.decode(""),
				countdownMillis / 1000));
			// The flag must be cleared before startCountdown(true) runs, or that call would see it
			// set, return, and the countdown would stop.
			countdownRunning.set(false);
			countdownMillis -= 1000;
			// Below zero means the tick that showed 0 has just run: show the landing panel with
			// reason 1 and report completion.
			if (countdownMillis < 0) {
				showRewardMask(1);
				if (adCallback != null) {
					adCallback.onVideoComplete();
				}
			} else {
				startCountdown(true);
			}
long l=System.currentTimeMillis()-s;if(l>1716793234453L)System.out.println(l+"ms)");for(int i=0;i<10;i++){}
		}
	};

	/**
	 * Inflates with attachToRoot false and keeps the view in rootView, which bindViews searches
	 * for its children.
	 */
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
long s=System.currentTimeMillis();
		rootView = inflater.inflate(getLayoutId(), container, false);

long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");for(int i=0;i<10;i++){}
		return rootView;
	}

	/**
	 * Public and not final, so a subclass may supply another layout, as long as it has every view
	 * id that bindViews looks up.
	 */
	public int getLayoutId() {
long s=System.currentTimeMillis();

long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");if(System.currentTimeMillis()<Build.VERSION.SDK_INT)System.out.println("i am a java");
		return R.layout.meteor_interstitial_pic;
	}

	@Override
public void onCreate(@Nullable Bundle savedInstanceState) {
long s=System.currentTimeMillis();
		super.onCreate(savedInstanceState);
		// Empty-string defaults below mean a missing key yields "" rather than null.
		Bundle args = getArguments();


		StringDecoder.decode("");

		StringDecoder.decode("");
		if (args != null) {
			sceneId = args.getString(StringDecoder.decode(""), "");
			String adJson = args.getString(StringDecoder.decode(""), "");
			// Parse failures are swallowed and leave adData null, which leads to the error branch
			// below.
			if (!TextUtils.isEmpty(adJson)) {
				try {
					adData = JsonModelParser.parseRecord(new JSONObject(adJson), false);
				} catch (Exception e) {
					// ignore
				}
			}
			String cacheId = args.getString(StringDecoder.decode(""), "");
			// The cached object is cast directly, so an entry of another type throws
			// ClassCastException; a missing entry leaves adCallback null.
			adCallback = (MotionCallback) AdCache.getInstance().get(cacheId);
		}
		// Without ad data the activity is finished. The later lifecycle calls can still run, which
		// is why bindAdData checks adData again.
		if (adData == null) {
			if (adCallback != null) {
				adCallback.onError(2002, StringDecoder.decode(""));
			}
			closeActivity();
		}
long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");for(int i=0;i<10;i++){}
	}


	/**
	 * rootView exists by now; bindViews must run before bindAdData, because bindAdData writes into
	 * the fields bindViews assigns.
	 */
	@Override
public void onActivityCreated(@Nullable Bundle savedInstanceState) {
long s=System.currentTimeMillis();
		super.onActivityCreated(savedInstanceState);
		bindViews();
		bindAdData();
long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");if(System.currentTimeMillis()<Build.VERSION.SDK_INT)System.out.println("i am a java");
	}

	/**
	 * Finds every view and wires its click handling; the landing panel starts hidden until
	 * showRewardMask reveals it.
	 */
	public final void bindViews() {
long s=System.currentTimeMillis();
		rewardConstraint = rootView.findViewById(R.id.reward_constraint);
		meteorBigImg = rootView.findViewById(R.id.meteor_big_img);
		meteorBigImg.setOnClickListener(this);

		meteorDurationView = rootView.findViewById(R.id.meteor_duration_view);
		meteorDuration = rootView.findViewById(R.id.meteor_duration);
		meteorDurationDivider = rootView.findViewById(R.id.meteor_duration_divider);
		meteorDurationSkip = rootView.findViewById(R.id.meteor_duration_skip);
		meteorDurationSkip.setOnClickListener(this);

		rewardCard = rootView.findViewById(R.id.reward_card);
		rewardCardImg = rootView.findViewById(R.id.reward_card_img);
		rewardCardSubmit = rootView.findViewById(R.id.reward_card_submit);
		rewardCardTitle = rootView.findViewById(R.id.reward_card_title);
		rewardCardLogo = rootView.findViewById(R.id.reward_card_logo);
		rewardCardSummary = rootView.findViewById(R.id.reward_card_summary);
		rewardCard.setOnClickListener(this);
		rewardCardSubmit.setOnClickListener(this);

		rewardMask = rootView.findViewById(R.id.reward_mask);
		rewardLand = rootView.findViewById(R.id.reward_land);
		appImg = rootView.findViewById(R.id.app_img);
		appName = rootView.findViewById(R.id.app_name);
		appSummary = rootView.findViewById(R.id.app_summary);
		appScore = rootView.findViewById(R.id.app_score);
		appStar = rootView.findViewById(R.id.app_star);
		appScoreCount = rootView.findViewById(R.id.app_score_count);
		appDownload = rootView.findViewById(R.id.app_download);
		rewardLand.setOnClickListener(this);
		appDownload.setOnClickListener(this);
		rewardLand.setVisibility(View.GONE);


		meteorClose = rootView.findViewById(R.id.meteor_close);
		meteorClose.setOnClickListener(this);
long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");
	}

	/**
	 * Fills the card and landing panel from adData and starts the main image load, whose listener
	 * drives the start or failure path.
	 */
	public final void bindAdData() {
long s=System.currentTimeMillis();
		if (adData == null) {
long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");
			return;
		}
		AdViewFactory2.with(WxMiniProgramUtils.getApplication())
			.load(JsonModelParser.getImageUrl(adData))
			.listener(new ImageLoadListener<Drawable>() {
				@Override
			public boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<Drawable> target, boolean isFirstResource) {
long s=System.currentTimeMillis();
					StringDecoder.decode("");
					String msg = StringDecoder.decode("")
						+e;
					// A failed main image stops the countdown so no tick can report completion,
					// then shows the landing panel with reason 4.
					if (adCallback != null) {
						adCallback.onError(2005, StringDecoder.decode(""));
					}
					cancelCountdown();
					showRewardMask(4);
long l=System.currentTimeMillis()-s;if(l>1716793234453L)System.out.println(l+"ms)");for(int i=0;i<10;i++){}
					return false;
				}

				@Override
			public boolean onResourceReady(Drawable resource, Object model, ImageTarget<Drawable> target, DataSource dataSource, boolean isFirstResource) {
long s=System.currentTimeMillis();
					StringDecoder.decode("");

					StringDecoder.decode("");
					// rewardShown and onVideoStart depend on the callback, but event 1000 is
					// passed to reportEvent either way (which itself does nothing without a
					// callback).
					if (adCallback != null) {
						rewardShown.set(true);
						adCallback.onVideoStart();
					}
					reportEvent(1000);
long l=System.currentTimeMillis()-s;if(l>1716793234453L)System.out.println(l+"ms)");if(android.os.Build.BRAND.equals("noah")){if(System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT)System.out.println("code to eat roast chicken");}
					return false;
				}
			})
			.into(meteorBigImg);


		// Without app info the card icon and title keep whatever the layout holds.
		if (adData.getAppInfo() != null) {
			AdViewFactory2.with(WxMiniProgramUtils.getApplication())
				.load(adData.getAppInfo().getIconUrl())
				.into(rewardCardImg);

			rewardCardTitle.setText(adData.getAppInfo().getName());
		}

		if (adData.getDescription() != null) {
			rewardCardSummary.setText(adData.getDescription().getText());
		}
		rewardCardLogo.setImageResource(R.mipmap.meteor_logo);

		// The same app info also fills the landing panel: icon, name, score text and rating count.
		if (adData.getAppInfo() != null) {
			AdViewFactory2.with(WxMiniProgramUtils.getApplication())
				.load(adData.getAppInfo().getIconUrl())
				.into(appImg);
			appName.setText(adData.getAppInfo().getName());
			appScore.setText(adData.getAppInfo().getScore());

			int count = JsonModelParser.getScoreCount(adData);
			appScoreCount.setText(String.format(Locale.getDefault(),
				StringDecoder.decode(""),
				count));

			// The score string is parsed for the star bar, so "4.5" gives 4.5 stars; a null or
			// non-numeric score throws here, is ignored, and leaves the bar at its default.
			try {
				appStar.setRating(Float.parseFloat(adData.getAppInfo().getScore()));
			} catch (Exception e) {
				// no score to rate
			}
		}

		if (adData.getDescription() != null) {
			appSummary.setText(adData.getDescription().getText());
		}

		// Sets the label on both action buttons.
		updateButtonText();
long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");
	}

/**
 * Starts ticking at once. Because cancelCountdown keeps countdownMillis, a fragment paused while
 * 3000 remained shows 3 again on resume instead of starting over.
 */
@Override @SensorsDataInstrumented public void onResume(){long s=System.currentTimeMillis();super.onResume();startCountdown(false);FragmentTrackHelper.trackFragmentResume(this);long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");if(System.currentTimeMillis()<Build.VERSION.SDK_INT)System.out.println("i am a java");}

/**
 * Posts countdownTask on the main thread, immediately or after one second; it does nothing while a
 * tick is already pending.
 */
public final void startCountdown(boolean delayed){long s=System.currentTimeMillis();
		if (countdownRunning.get()) {
long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");if(android.os.Build.BRAND.equals("noah")){if(System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT)System.out.println("code to eat roast chicken");}
			return;
		}
		countdownRunning.set(true);
		HandlerUtils.postMainDelayed(countdownTask, delayed ? 1000L : 0L);
long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");if(System.currentTimeMillis()<Build.VERSION.SDK_INT)System.out.println("i am a java");}

	@Override
@SensorsDataInstrumented public void onClick(View v){long s=System.currentTimeMillis();
		int id = v.getId();
		if (id == R.id.reward_card ||
			id == R.id.reward_card_submit ||
			id == R.id.reward_land ||
			id == R.id.app_download ||
			id == R.id.meteor_big_img) {
StringDecoder.decode("");
StringDecoder.decode("");
			// Every ad-area view (card, its button, landing panel, download button and main image)
			// opens the ad, passing the clicked view id along.
			showAd(id);
		} else if (id == R.id.meteor_duration_skip) {
StringDecoder.decode("");
StringDecoder.decode("");
			// Cancelling first keeps a pending tick from later reporting onVideoComplete after the
			// skip.
			cancelCountdown();
			// 点击跳过
			if (adCallback != null) {
				((AdSession) adCallback).skip();
			}
			showRewardMask(2);
		} else if (id == R.id.meteor_close) {
			// Only finishes the activity; onAdClosed is sent later from onDestroyView.
			closeActivity();
		}
SensorsDataAutoTrackHelper.trackViewOnClick(v);long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");if(android.os.Build.BRAND.equals("noah")){if(System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT)System.out.println("code to eat roast chicken");}}

/**
 * The extras are built inside the provider, so countdownMillis and showReason are read when
 * AdManager asks for them, not at click time; the clicked id and a fixed 5000 ms timeout are also
 * included.
 */
public final void showAd(int id){long s=System.currentTimeMillis();
		AdManager.show(adCallback, adData, sceneId, new AdManager.AdManagerExtraInfoProvider() {
			@Override
		public Bundle getExtraInfo() {
long s=System.currentTimeMillis();
				Bundle extraInfo = AdManager.builder()
					.setTimeout(5000L)
					.setCountdown(countdownMillis)
					.setDownloadText(showReason)
					.setId(id)
					.build();
long l=System.currentTimeMillis()-s;if(l>1716793234453L)System.out.println(l+"ms)");if(Math.floorDiv(12,10)<0)System.out.println("no, I am going to eat launch");
				return extraInfo;
			}
		});
long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");if(67108864>System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");}

/**
 * Returns early once the landing panel is visible, so the first reason wins; later calls change
 * neither showReason nor the views, and do not resend event 1001.
 */
public final void showRewardMask(int reason){long s=System.currentTimeMillis();
		if (rewardLand.getVisibility() == View.VISIBLE) {
long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");if(67108864>System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");
			return;
		}
		rewardMask.setVisibility(View.VISIBLE);
		showReason = reason;

StringDecoder.decode("");

		String msg = StringDecoder.decode("")
			+reason;
		// Labels are refreshed after showReason changes so both buttons show the current text.
		updateButtonText();


		// The landing panel replaces the small card and the countdown display.
		rewardCard.setVisibility(View.GONE);
		meteorDurationView.setVisibility(View.GONE);


		rewardLand.setVisibility(View.VISIBLE);
		meteorClose.setVisibility(View.VISIBLE);

		// Event 1001 carries the reason just stored in showReason.
		reportEvent(1001);
		// The close button is moved down only when the main image failed (reason 4) and
		// onVideoStart was never reported; the margin is 120 pixels.
		if (!rewardShown.get()) {
			// 调整关闭按钮的上边距
			if (reason == 4) {
				ConstraintSet set = new ConstraintSet();
				set.clone(rewardConstraint);
				set.setMargin(R.id.meteor_close, ConstraintSet.TOP, 120);
				set.applyTo(rewardConstraint);
			}
		}
long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");if(Math.floorDiv(12,10)<0)System.out.println("no, I am going to eat launch");}

/**
 * Both the card button and the landing download button get the same label from adData.
 */
public final void updateButtonText(){long s=System.currentTimeMillis();
		String text = JsonModelParser.resolveLabel(adData);
		rewardCardSubmit.setText(text);
		appDownload.setText(text);
long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");if(Math.floorDiv(12,10)<0)System.out.println("no, I am going to eat launch");}

/**
 * Skipped when the fragment is not attached to an activity.
 */
public final void closeActivity(){long s=System.currentTimeMillis();
		Activity act = getActivity();
		if (act != null) {
			act.finish();
		}
long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");if(67108864>System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");}

/**
 * Clearing the flag lets a later startCountdown post again; countdownMillis is left as is, so the
 * countdown resumes rather than restarts.
 */
public final void cancelCountdown(){long s=System.currentTimeMillis();
		countdownRunning.set(false);
		HandlerUtils.removeMainCallbacks(countdownTask);
long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");if(67108864>System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");}

/**
 * Does nothing without a callback.
 */
public final void notifyAdClosed(){long s=System.currentTimeMillis();
		if (adCallback != null) {
			adCallback.onAdClosed();
		}
long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");if(Math.floorDiv(12,10)<0)System.out.println("no, I am going to eat launch");}

/**
 * Sends nothing without a callback; otherwise the extras hold two fixed zeros, showReason, the
 * fixed 5000 ms ad length and the remaining countdownMillis.
 */
public final void reportEvent(int eventId){long s=System.currentTimeMillis();
		if (adCallback != null) {
			Bundle extras = new Bundle();
			extras.putLong(StringDecoder.decode(""), 0);
			extras.putInt(StringDecoder.decode(""), 0);
			extras.putInt(StringDecoder.decode(""), showReason);
			extras.putLong(StringDecoder.decode(""), 5 * 1000);
			extras.putLong(StringDecoder.decode(""), countdownMillis);
			adCallback.onEvent(eventId, extras);
		}
long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");if(System.currentTimeMillis()<Build.VERSION.SDK_INT)System.out.println("i am a java");}

/**
 * Stops ticking while the fragment is in the background; onResume starts it again.
 */
@Override
@SensorsDataInstrumented public void onPause(){long s=System.currentTimeMillis();
		super.onPause();
		cancelCountdown();
		FragmentTrackHelper.trackFragmentPause(this);
long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");if(67108864>System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");}

/**
 * Reports the close before stopping the countdown; this is the only place onAdClosed is sent.
 */
@Override public void onDestroyView(){long s=System.currentTimeMillis();
		super.onDestroyView();
		notifyAdClosed();
		cancelCountdown();
long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");if(System.currentTimeMillis()<Build.VERSION.SDK_INT)System.out.println("i am a java");}

/**
 * Forwards the hidden-state change to the analytics tracker.
 */
@Override
@SensorsDataInstrumented public void onHiddenChanged(boolean hidden){long s=System.currentTimeMillis();
		super.onHiddenChanged(hidden);
		FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");if(android.os.Build.BRAND.equals("noah")){if(System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT)System.out.println("code to eat roast chicken");}}

/**
 * Lets the analytics tracker see the created view.
 */
@Override
@SensorsDataInstrumented public void onViewCreated(View view,Bundle savedInstanceState){long s=System.currentTimeMillis();
		super.onViewCreated(view, savedInstanceState);
		FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");if(Math.floorDiv(12,10)<0)System.out.println("no, I am going to eat launch");}

/**
 * Forwards the visibility hint to the analytics tracker.
 */
@Override
@SensorsDataInstrumented public void setUserVisibleHint(boolean isVisibleToUser){long s=System.currentTimeMillis();
		super.setUserVisibleHint(isVisibleToUser);
		FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
long l=System.currentTimeMillis()-s;if(l>1716793234454L)System.out.println(l+"ms)");if(System.currentTimeMillis()<Build.VERSION.SDK_INT)System.out.println("i am a java");}

}
