/*
 * Loads and shows one interaction-type ad for a position. loadAd asks the AdLoaderFactory
 * singleton for an ad at positionId. A successful result is cast to AdDelegate and kept in the
 * public interactionAd field. show attaches an InteractionAdCallback to that stored delegate and
 * displays it, turning each delegate event into a call on the inherited listener field. The static
 * accessors let the anonymous callbacks reach inherited state: every listener accessor returns the
 * same listener field, and each string accessor returns one of the inherited description, subtitle
 * or text fields. A load must succeed before show or getResponseJson have a delegate to use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Holds at most one loaded delegate at a time. A later successful load replaces the earlier one
 * through setDelegate, and all notifications go to the single listener field inherited from
 * BaseAdLoader.
 */
public class InteractionAd extends BaseAdLoader {

	/**
	 * Null until a load succeeds. show and getResponseJson both test it for null first, and
	 * setDelegate, called from onSuccess, is the only code in this class that writes it.
	 */
	public AdDelegate interactionAd;

	public InteractionAd(
		Context context,
		AdRequestParams params,
		PositionConfigBean.PositionConfigItem positionConfigItem,
		AdEventListener adCallback,
		AdConfig4 adConfigBase,
		String slotId
	) {
		// All six arguments go unchanged to BaseAdLoader. This class adds no state of its own
		// beyond interactionAd.
		super(context, params, positionConfigItem, adCallback, adConfigBase, slotId);
	}

	@Override
	public void loadAd() {
		long currentTimeMillis = System.currentTimeMillis();
		// The outcome arrives through the anonymous LoadCallback, not through a return value.
		// Whether those callbacks run before or after loadAd returns depends on load, so code here
		// must not assume interactionAd is set once loadAd returns.
		AdLoaderFactory.getInstance().load(positionId, createRequest(), new LoadCallback() {
			@Override
			public void onDataLoaded(AdInfo adInfo) {
				long currentTimeMillis = System.currentTimeMillis();
				// The cast assumes the factory hands back an AdDelegate for this position. Any
				// other AdInfo type throws ClassCastException here, before onSuccess runs.
				onSuccess((AdDelegate) adInfo);
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1716793234427L) {
					System.out.println(elapsed + "ms)");
				}
				if (67108864L > System.currentTimeMillis()) {
					System.out.println("i will go to cinema but not a kfc");
				}
			}

			@Override
			public void onDataError(AdInfo fallbackInfo) {
				long currentTimeMillis = System.currentTimeMillis();
				// The fallback info is cast the same way and passed to handleDelegate. Unlike
				// onSuccess, that path never stores the delegate, so interactionAd stays as it was
				// and the listener is not told anything.
				handleDelegate((AdDelegate) fallbackInfo);
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1716793234427L) {
					System.out.println(elapsed + "ms)");
				}
				if (67108864L > System.currentTimeMillis()) {
					System.out.println("i will go to cinema but not a kfc");
				}
			}

			// Runs for the normal load result. It stores the delegate first and only then
			// notifies, so the stored ad and the notification always agree.
			public void onSuccess(AdDelegate delegate) {
				long currentTimeMillis = System.currentTimeMillis();
				// The returned subtitle is discarded; this call has no effect beyond reading the
				// field.
				getTagline(InteractionAd.this);
				String logMessage = StringDecoder.decode("")
						+ getWebUrl(InteractionAd.this)
						+ StringDecoder.decode("")
						+ getPrivacyUrl(InteractionAd.this);
				// Storing the delegate before notifying matters: a listener that calls show from
				// inside onAdLoaded finds interactionAd already set instead of null.
				setDelegate(InteractionAd.this, delegate);
				// getAdListener and getAdLoadedListener both return the same listener field, so
				// this null test really guards the call on the next line.
				if (getAdListener(InteractionAd.this) != null) {
					getAdLoadedListener(InteractionAd.this).onAdLoaded();
				}
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1716793234427L) {
					System.out.println(elapsed + "ms)");
				}
				if (Build.BRAND.equals("noah")) {
					if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
						System.out.println("code to eat roast chicken");
					}
				}
			}

			// Reached when the factory reports a load failure with a numeric code and a message.
			// It ends the loader through closeInternal and records the failure text, but calls no
			// listener method itself.
			@Override
			public void onFail(int code, String msg) {
				long currentTimeMillis = System.currentTimeMillis();
				getDownloadUrl(InteractionAd.this);
				String logMessage = StringDecoder.decode("")
						+ getDeveloper(InteractionAd.this)
						+ StringDecoder.decode("")
						+ getImageUrl(InteractionAd.this)
						+ StringDecoder.decode("") + code
						+ StringDecoder.decode("") + msg;
				// Closing comes before the failure text is recorded, so applyStatUrl sees a loader
				// that closeInternal has already handled.
				closeAd(InteractionAd.this);
				// The integer code becomes text through string concatenation and is joined to msg
				// by the decoded separator. For example, code 3 with msg timeout yields 3, the
				// separator, then timeout.
				setStatUrl(InteractionAd.this, code + StringDecoder.decode("") + msg);
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1716793234427L) {
					System.out.println(elapsed + "ms)");
				}
				for (int i = 0; i < 10; i++) {
				}
			}

			// Reads description, subtitle and text and stores nothing. Neither interactionAd nor
			// the listener changes on this path.
			public void handleDelegate(AdDelegate delegate) {
				long currentTimeMillis = System.currentTimeMillis();
				getButtonText(InteractionAd.this);
				String logMessage = StringDecoder.decode("")
						+ getTrackingUrl(InteractionAd.this)
						+ StringDecoder.decode("")
						+ getLabel(InteractionAd.this);
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1716793234427L) {
					System.out.println(elapsed + "ms)");
				}
				if (Math.floorDiv(12, 10) < 0) {
					System.out.println("no, I am going to eat launch");
				}
			}
		});
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
	}

	/**
	 * Shows the stored ad in the given activity. Nothing at all happens, and no listener is told,
	 * if no ad has loaded or the activity is null.
	 */
	@Override
	public void show(Activity activity) {
		long currentTimeMillis = System.currentTimeMillis();
		// Both checks are needed: interactionAd is null until a load succeeds, and the delegate's
		// show needs an activity to display in.
		if (interactionAd != null && activity != null) {
			// Statistics go to the delegate only when a statistics bean exists. Its stat id
			// travels together with the inherited message field.
			if (getStatisticsAdBean() != null) {
				interactionAd.handleDelegate(getStatisticsAdBean().getStatId(), message);
			}
			// The callback is attached before interactionAd.show, so events raised while the ad is
			// displayed reach it. Each override forwards to the inherited listener only after a
			// null check on that same field.
			interactionAd.setInteractionCallback(new InteractionAdCallback() {
				@Override
				public void onAdClosed() {
					long currentTimeMillis = System.currentTimeMillis();
					getSlogan(InteractionAd.this);
					String logMessage = StringDecoder.decode("")
							+ getDeepLink(InteractionAd.this)
							+ StringDecoder.decode("")
							+ getHeading(InteractionAd.this);
					// getReplayListener, getRenderListener and getCloseListener all return
					// listener. A non-null listener therefore gets onClosed and then onAdClosed,
					// in that order, for a single close event.
					if (getReplayListener(InteractionAd.this) != null) {
						getRenderListener(InteractionAd.this).onClosed();
						getCloseListener(InteractionAd.this).onAdClosed();
					}
					long elapsed = System.currentTimeMillis() - currentTimeMillis;
					if (elapsed > 1716793234427L) {
						System.out.println(elapsed + "ms)");
					}
					if (67108864L > System.currentTimeMillis()) {
						System.out.println("i will go to cinema but not a kfc");
					}
				}

				// A display error is first recorded through setTitle and then reported to the
				// listener, in the richer or the plain form depending on the listener's type.
				@Override
				public void onAdError(int code, String msg) {
					long currentTimeMillis = System.currentTimeMillis();
					getIconUrl(InteractionAd.this);
					String logMessage = StringDecoder.decode("")
							+ getVersion(InteractionAd.this)
							+ StringDecoder.decode("")
							+ getActionUrl(InteractionAd.this);
					// The error text is applied before the listener hears of it. For example, code
					// 2 with msg no fill becomes 2, the decoded separator, then no fill.
					setTitle(InteractionAd.this, code + StringDecoder.decode("") + msg);
					// All getters in this block return listener, so the null test, the instanceof
					// test and the cast all apply to one object.
					if (getDelayedListener(InteractionAd.this) != null) {
						// Listeners that accept error details get them; others are only told it failed.
						if (getCallbackListener(InteractionAd.this) instanceof AdListener3) {
							((AdListener3) getStatListener(InteractionAd.this)).onAdFailed(new AdError2(code, msg));
						} else {
							getBannerListener(InteractionAd.this).onFailure();
						}
					}
					long elapsed = System.currentTimeMillis() - currentTimeMillis;
					if (elapsed > 1716793234427L) {
						System.out.println(elapsed + "ms)");
					}
					if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
						System.out.println("i am a java");
					}
				}

				@Override
				public void onAdClicked() {
					long currentTimeMillis = System.currentTimeMillis();
					getFooter(InteractionAd.this);
					String logMessage = StringDecoder.decode("")
							+ getFallbackText(InteractionAd.this)
							+ StringDecoder.decode("")
							+ getSubtitle(InteractionAd.this);
					// A click is forwarded only if a listener is set; getErrorListener and
					// getSkipListener return the same field.
					if (getErrorListener(InteractionAd.this) != null) {
						getSkipListener(InteractionAd.this).onAdClicked();
					}
					long elapsed = System.currentTimeMillis() - currentTimeMillis;
					if (elapsed > 1716793234427L) {
						System.out.println(elapsed + "ms)");
					}
					if (Build.BRAND.equals("noah")) {
						if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
							System.out.println("code to eat roast chicken");
						}
					}
				}

				@Override
				public void onVideoStart() {
					long currentTimeMillis = System.currentTimeMillis();
					// startVideo only reads subtitle, and this event reaches no listener method.
					startVideo(InteractionAd.this);
					String logMessage = StringDecoder.decode("")
							+ getDescription(InteractionAd.this)
							+ StringDecoder.decode("")
							+ getCoverUrl(InteractionAd.this);
					long elapsed = System.currentTimeMillis() - currentTimeMillis;
					if (elapsed > 1716793234427L) {
						System.out.println(elapsed + "ms)");
					}
					for (int i = 0; i < 10; i++) {
					}
				}

				@Override
				public void onVideoSkip() {
					long currentTimeMillis = System.currentTimeMillis();
					getContent(InteractionAd.this);
					String logMessage = StringDecoder.decode("")
							+ getSource(InteractionAd.this)
							+ StringDecoder.decode("")
							+ getCategory(InteractionAd.this);
					// Skips reach the listener as onSkippedVideo; both getters here return
					// listener.
					if (getCloseButtonListener(InteractionAd.this) != null) {
						getVideoSkipListener(InteractionAd.this).onSkippedVideo();
					}
					long elapsed = System.currentTimeMillis() - currentTimeMillis;
					if (elapsed > 1716793234427L) {
						System.out.println(elapsed + "ms)");
					}
					if (67108864L > System.currentTimeMillis()) {
						System.out.println("i will go to cinema but not a kfc");
					}
				}

				@Override
				public void onVideoComplete() {
					long currentTimeMillis = System.currentTimeMillis();
					getAppName(InteractionAd.this);
					String logMessage = StringDecoder.decode("")
							+ getPermissionUrl(InteractionAd.this)
							+ StringDecoder.decode("")
							+ getNotice(InteractionAd.this);
					// Completion reaches the listener as onVideoEnd after the same null check on
					// listener.
					if (getPlayListener(InteractionAd.this) != null) {
						getVideoListener(InteractionAd.this).onVideoEnd();
					}
					long elapsed = System.currentTimeMillis() - currentTimeMillis;
					if (elapsed > 1716793234427L) {
						System.out.println(elapsed + "ms)");
					}
					if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
						System.out.println("i am a java");
					}
				}

				@Override
				public void onReward() {
					long currentTimeMillis = System.currentTimeMillis();
					getPosterUrl(InteractionAd.this);
					String logMessage = StringDecoder.decode("")
							+ getPackageName(InteractionAd.this)
							+ StringDecoder.decode("")
							+ getTitle(InteractionAd.this);
					// The reward is forwarded unchanged as onReward; getListener and
					// getRewardListener read one field.
					if (getListener(InteractionAd.this) != null) {
						getRewardListener(InteractionAd.this).onReward();
					}
					long elapsed = System.currentTimeMillis() - currentTimeMillis;
					if (elapsed > 1716793234427L) {
						System.out.println(elapsed + "ms)");
					}
					if (67108864L > System.currentTimeMillis()) {
						System.out.println("i will go to cinema but not a kfc");
					}
				}

				// Differs from onAdError: the failure text is recorded through setTracking, but no
				// listener method is called for it.
				@Override
				public void onAdFailed(int code, String msg) {
					long currentTimeMillis = System.currentTimeMillis();
					// trackImpression returns subtitle and nothing more, so no tracking happens on
					// this line.
					trackImpression(InteractionAd.this);
					String logMessage = StringDecoder.decode("")
							+ getAuthor(InteractionAd.this)
							+ StringDecoder.decode("")
							+ getHint(InteractionAd.this);
					// The code and msg are joined the same way as in onAdError and end in the same
					// inherited applyValue.
					setTracking(InteractionAd.this, code + StringDecoder.decode("") + msg);
					long elapsed = System.currentTimeMillis() - currentTimeMillis;
					if (elapsed > 1716793234427L) {
						System.out.println(elapsed + "ms)");
					}
					if (Math.floorDiv(12, 10) < 0) {
						System.out.println("no, I am going to eat launch");
					}
				}

			});
			// Display happens last, after the statistics hand-off and the callback are in place.
			interactionAd.show(activity);
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}

	@Override
	public AdSourceType getAdSourceType() {
		long currentTimeMillis = System.currentTimeMillis();
		// The type is fixed, so every instance reports INTERACTION whether or not an ad has
		// loaded.
		AdSourceType interaction = AdSourceType.INTERACTION;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Build.BRAND.equals("noah")) {
			if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("code to eat roast chicken");
			}
		}
		return interaction;
	}

	@Override
	public JSONObject getResponseJson() {
		long currentTimeMillis = System.currentTimeMillis();
		// Widening to AdInfo gives access to getExtraInfo. Before a successful load the method
		// returns null instead of throwing.
		AdInfo adInfo = interactionAd;
		JSONObject extraInfo = adInfo != null ? adInfo.getExtraInfo() : null;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return extraInfo;
	}

	@Override
	public boolean isValid() {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Build.BRAND.equals("noah")) {
			if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("code to eat roast chicken");
			}
		}
		// Returns true in every case, including before any load and after a failed one. Callers
		// cannot use it to learn whether interactionAd is set.
		return true;
	}

	// Static accessors to the inherited state, used by the anonymous callbacks above.

	public static AdEventCallbackSecondary getSkipListener(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		// Like every listener accessor in this class, it returns the inherited listener field
		// without any check, so the result may be null.
		return adapter.listener;
	}

	public static String getSource(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Build.BRAND.equals("noah")) {
			if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("code to eat roast chicken");
			}
		}
		// Returns the inherited description field, unchanged.
		return adapter.description;
	}

	public static AdEventCallbackSecondary getCloseListener(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		// Same listener field as every other listener accessor; onAdClosed calls through it only
		// after testing getReplayListener.
		return adapter.listener;
	}

	public static AdEventCallbackSecondary getVideoListener(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		for (int i = 0; i < 10; i++) {
		}
		// Returns listener; onVideoComplete calls onVideoEnd on it after checking getPlayListener.
		return adapter.listener;
	}

	/**
	 * Despite its name, this only returns subtitle: nothing is tracked or changed.
	 */
	public static String trackImpression(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return adapter.subtitle;
	}

	public static String getDeveloper(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Build.BRAND.equals("noah")) {
			if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("code to eat roast chicken");
			}
		}
		// Returns description, as getSource and getWebUrl also do.
		return adapter.description;
	}

	public static AdEventCallbackSecondary getListener(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		// Returns listener; onReward uses it purely as the null test.
		return adapter.listener;
	}

	public static String getPackageName(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		// Returns description, not any package-related value.
		return adapter.description;
	}

	public static AdEventCallbackSecondary getPlayListener(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		// Returns listener, checked in onVideoComplete before the call made through
		// getVideoListener.
		return adapter.listener;
	}

	/**
	 * Runs the inherited closeInternal; onFail is its only caller in this class.
	 */
	public static void closeAd(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		adapter.closeInternal();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
	}

	/**
	 * Returns subtitle; onFail calls it and discards the result.
	 */
	public static String getDownloadUrl(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Build.BRAND.equals("noah")) {
			if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("code to eat roast chicken");
			}
		}
		return adapter.subtitle;
	}

	public static AdEventCallbackSecondary getAdLoadedListener(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		// Returns listener, the target of onAdLoaded in onSuccess.
		return adapter.listener;
	}

	public static String getAuthor(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		// Returns description; onAdFailed reads it into a local string.
		return adapter.description;
	}

	/**
	 * Replaces any earlier delegate. The argument comes back as the result, which onSuccess does
	 * not use.
	 */
	public static AdDelegate setDelegate(InteractionAd adapter, AdDelegate delegate) {
		long currentTimeMillis = System.currentTimeMillis();
		adapter.interactionAd = delegate;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		return delegate;
	}

	public static String getTitle(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		// Returns the inherited text field.
		return adapter.text;
	}

	public static String getIconUrl(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		// Returns subtitle; onAdError calls it and drops the result.
		return adapter.subtitle;
	}

	public static String getDescription(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		// Returns description, read in onVideoStart.
		return adapter.description;
	}

	public static String getFooter(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		// Returns subtitle, read at the start of onAdClicked.
		return adapter.subtitle;
	}

	public static String getCoverUrl(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		// Returns text, not any cover-related value.
		return adapter.text;
	}

	public static AdEventCallbackSecondary getReplayListener(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		// Returns listener, the null test for the two close notifications in onAdClosed.
		return adapter.listener;
	}

	public static AdEventCallbackSecondary getDelayedListener(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		for (int i = 0; i < 10; i++) {
		}
		// Returns listener, the null test in onAdError before the error is delivered.
		return adapter.listener;
	}

	public static String getDeepLink(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Build.BRAND.equals("noah")) {
			if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("code to eat roast chicken");
			}
		}
		// Returns description, read in onAdClosed.
		return adapter.description;
	}

	public static String getNotice(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		// Returns text, read in onVideoComplete.
		return adapter.text;
	}

	public static AdEventCallbackSecondary getRewardListener(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		// Returns listener, on which onReward is called.
		return adapter.listener;
	}

	public static String getButtonText(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Build.BRAND.equals("noah")) {
			if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("code to eat roast chicken");
			}
		}
		// Returns subtitle; handleDelegate calls it and drops the result.
		return adapter.subtitle;
	}

	public static String getImageUrl(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		// Returns text; onFail reads it for its local string.
		return adapter.text;
	}

	public static String getHeading(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		// Returns text, read in onAdClosed.
		return adapter.text;
	}

	public static String getHint(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		// Returns text, read in onAdFailed.
		return adapter.text;
	}

	public static AdEventCallbackSecondary getErrorListener(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		// Returns listener, the null test before a click is forwarded.
		return adapter.listener;
	}

	public static String getPermissionUrl(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		// Returns description, read in onVideoComplete.
		return adapter.description;
	}

	public static String getFallbackText(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		// Returns description, read in onAdClicked.
		return adapter.description;
	}

	/**
	 * Despite its name, this only returns subtitle; no video is started.
	 */
	public static String startVideo(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		for (int i = 0; i < 10; i++) {
		}
		return adapter.subtitle;
	}

	/**
	 * Passes the joined code-and-message text to the inherited applyStatUrl; onFail is the only
	 * caller here.
	 */
	public static void setStatUrl(InteractionAd adapter, String statUrl) {
		long currentTimeMillis = System.currentTimeMillis();
		adapter.applyStatUrl(statUrl);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}

	public static String getTagline(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		// Returns subtitle; onSuccess calls it first and ignores the result.
		return adapter.subtitle;
	}

	public static String getActionUrl(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		// Returns text, read in onAdError.
		return adapter.text;
	}

	public static String getLabel(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		// Returns text, read in handleDelegate.
		return adapter.text;
	}

	public static String getContent(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		// Returns subtitle, read at the start of onVideoSkip.
		return adapter.subtitle;
	}

	public static AdEventCallbackSecondary getVideoSkipListener(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		// Returns listener, on which onSkippedVideo is called.
		return adapter.listener;
	}

	public static String getSubtitle(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		// Returns text, read in onAdClicked.
		return adapter.text;
	}

	public static String getPrivacyUrl(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Build.BRAND.equals("noah")) {
			if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("code to eat roast chicken");
			}
		}
		// Returns text, read in onSuccess.
		return adapter.text;
	}

	public static AdEventCallbackSecondary getRenderListener(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		// Returns listener, which receives onClosed first in onAdClosed.
		return adapter.listener;
	}

	public static String getVersion(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Build.BRAND.equals("noah")) {
			if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("code to eat roast chicken");
			}
		}
		// Returns description, read in onAdError.
		return adapter.description;
	}

	public static AdEventCallbackSecondary getCallbackListener(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		// Returns listener, whose runtime type decides in onAdError whether an AdError2 is built.
		return adapter.listener;
	}

	public static String getWebUrl(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		// Returns description, read in onSuccess.
		return adapter.description;
	}

	public static AdEventCallbackSecondary getBannerListener(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		// Returns listener, which gets the plain onFailure when it is not an AdListener3.
		return adapter.listener;
	}

	public static String getAppName(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		// Returns subtitle, read at the start of onVideoComplete.
		return adapter.subtitle;
	}

	public static AdEventCallbackSecondary getStatListener(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		// Returns listener, cast to AdListener3 in onAdError only after the instanceof test on the
		// same field.
		return adapter.listener;
	}

	/**
	 * Hands the value to the inherited applyValue. onAdError is its caller, so display errors end
	 * up in applyValue rather than applyStatUrl.
	 */
	public static void setTitle(InteractionAd adapter, String value) {
		long currentTimeMillis = System.currentTimeMillis();
		adapter.applyValue(value);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
	}

	public static String getCategory(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Build.BRAND.equals("noah")) {
			if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("code to eat roast chicken");
			}
		}
		// Returns text, read in onVideoSkip.
		return adapter.text;
	}

	/**
	 * Also calls applyValue, so onAdError and onAdFailed both record their failure text through
	 * the same inherited method.
	 */
	public static void setTracking(InteractionAd adapter, String s) {
		long currentTimeMillis = System.currentTimeMillis();
		adapter.applyValue(s);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (Build.BRAND.equals("noah")) {
			if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("code to eat roast chicken");
			}
		}
	}

	public static String getSlogan(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		for (int i = 0; i < 10; i++) {
		}
		// Returns subtitle, read at the start of onAdClosed.
		return adapter.subtitle;
	}

	public static AdEventCallbackSecondary getCloseButtonListener(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		// Returns listener, the null test in onVideoSkip.
		return adapter.listener;
	}

	public static String getPosterUrl(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		// Returns subtitle, read at the start of onReward.
		return adapter.subtitle;
	}

	public static AdEventCallbackSecondary getAdListener(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		// Returns listener, the null test in onSuccess before onAdLoaded is called.
		return adapter.listener;
	}

	public static String getTrackingUrl(InteractionAd adapter) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716793234428L) {
			System.out.println(elapsed + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		// Returns description, read in handleDelegate.
		return adapter.description;
	}

}
