/*
 * Builds analytics events that describe an ad item and how it was played, then hands them to one
 * of two reporters. Each track method creates a TrackEvent with newEvent, fills the shared fields
 * with fillBaseParams, optionally adds playback flags (fillAdMetrics), a clamped duration and an
 * entry string, and finally sends the event. report() goes through sendEvent to EventReporter2,
 * while reportWithDeviceInfo() goes through sendEventWithDeviceInfo, which first adds the device
 * brand, the app version name and the SDK version code, and then calls EventTracker2. TrackEvent
 * collects every field in one JSONObject and swallows put failures, so building an event does not
 * throw from its put methods.
 */
package com.cyridor.yun.meteor.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONObject;

import unnamed.AdMaterialInfo;
import unnamed.EventReporter2;
import unnamed.EventTracker2;
import unnamed.ItemRecord;
import unnamed.ParamHolder;
import unnamed.RecordHolder;
import unnamed.ServiceManager;
import unnamed.StringDecoder;
import unnamed.WxMiniProgramUtils;

public class MeteorTrack {

	/**
	 * Sends only the base fields through the plain reporter; a null item still produces an event
	 * holding the title and the SDK version fields.
	 */
	public static void trackAdBasic(ItemRecord viewItem) {
		fillBaseParams(newEvent(StringDecoder.decode("")), viewItem)
				.report();
	}

	/**
	 * The five extra fields are added only when the item, its settings and the settings ratio are
	 * all non-null; the event is then sent with device info either way.
	 */
	public static void trackAdReport(ItemRecord viewItem) {
		TrackEvent event = fillBaseParams(newEvent(StringDecoder.decode("")), viewItem);
		// The settings ratio is a boxed value, and putDouble takes a primitive, so unboxing a null
		// ratio would throw; this guard prevents that.
		if (viewItem != null && viewItem.getSettings() != null && viewItem.getSettings().getRatio() != null) {
			RecordHolder mainSettings = viewItem.getSettings();
			event.putDouble(StringDecoder.decode(""), mainSettings.getRatio())
					.putDouble(StringDecoder.decode(""), viewItem.getRatio())
					.putDouble(StringDecoder.decode(""), viewItem.getScore())
					.putString(StringDecoder.decode(""), viewItem.getLabel())
					.putString(StringDecoder.decode(""), viewItem.getAuthor());
		}
		event.reportWithDeviceInfo();
	}

	/**
	 * Uses the same field layout as trackAdTimed and trackAdSimple: base fields plus a duration
	 * that is never negative.
	 */
	public static void trackAdPlaytime(ItemRecord viewItem, long start, long end) {
		fillBaseParams(newEvent(StringDecoder.decode("")), viewItem)
				.putLong(StringDecoder.decode(""), clampedDuration(start, end))
				.report();
	}

	public static void trackAdTimed(ItemRecord viewItem, long start, long end) {
		fillBaseParams(newEvent(StringDecoder.decode("")), viewItem)
				.putLong(StringDecoder.decode(""), clampedDuration(start, end))
				.report();
	}

	public static void trackAdSimple(ItemRecord viewItem, long start, long end) {
		fillBaseParams(newEvent(StringDecoder.decode("")), viewItem)
				.putLong(StringDecoder.decode(""), clampedDuration(start, end))
				.report();
	}

	/**
	 * fillAdMetrics returns early for a null item, so the width is guarded separately here; the
	 * duration is added in every case.
	 */
	public static void trackAdDetail(ItemRecord viewItem, long start, long end) {
		TrackEvent event = fillBaseParams(newEvent(StringDecoder.decode("")), viewItem);
		fillAdMetrics(event, viewItem);
		if (viewItem != null) {
			event.putInt(StringDecoder.decode(""), viewItem.getWidth());
		}
		event.putLong(StringDecoder.decode(""), clampedDuration(start, end)).report();
	}

	/**
	 * The entry index is not stored as a number; indexToString turns it into one of two strings.
	 */
	public static void trackAdOnce(ItemRecord viewItem, long start, long end, int entry) {
		TrackEvent event = fillBaseParams(newEvent(StringDecoder.decode("")), viewItem);
		fillAdMetrics(event, viewItem);
		event.putLong(StringDecoder.decode(""), clampedDuration(start, end))
				.putString(StringDecoder.decode(""), indexToString(entry))
				.report();
	}

	/**
	 * Uses the same layout as trackAdShown and trackAdError: base fields, the clamped duration and
	 * the entry string, with no playback flags.
	 */
	public static void trackAdClick(ItemRecord viewItem, long start, long end, int entry) {
		fillBaseParams(newEvent(StringDecoder.decode("")), viewItem)
				.putLong(StringDecoder.decode(""), clampedDuration(start, end))
				.putString(StringDecoder.decode(""), indexToString(entry))
				.report();
	}

	public static void trackAdShown(ItemRecord viewItem, long start, long end, int entry) {
		fillBaseParams(newEvent(StringDecoder.decode("")), viewItem)
				.putLong(StringDecoder.decode(""), clampedDuration(start, end))
				.putString(StringDecoder.decode(""), indexToString(entry))
				.report();
	}

	public static void trackAdError(ItemRecord viewItem, long start, long end, int entry) {
		fillBaseParams(newEvent(StringDecoder.decode("")), viewItem)
				.putLong(StringDecoder.decode(""), clampedDuration(start, end))
				.putString(StringDecoder.decode(""), indexToString(entry))
				.report();
	}

	/**
	 * Carries the largest set of fields: base fields, playback flags, level, duration, entry,
	 * label and author; it is sent with device info.
	 */
	public static void trackAdFull(ItemRecord viewItem, long start, long end, int entry) {
		TrackEvent event = fillBaseParams(newEvent(StringDecoder.decode("")), viewItem);
		fillAdMetrics(event, viewItem);
		if (viewItem != null) {
			event.putInt(StringDecoder.decode(""), viewItem.getLevel());
		}
		event.putLong(StringDecoder.decode(""), clampedDuration(start, end))
				.putString(StringDecoder.decode(""), indexToString(entry));
		if (viewItem != null) {
			event.putString(StringDecoder.decode(""), viewItem.getLabel())
					.putString(StringDecoder.decode(""), viewItem.getAuthor());
		}
		event.reportWithDeviceInfo();
	}

	/**
	 * Adds the item's page count only when an item is present; the duration is always added.
	 */
	public static void trackPlayProgress(ItemRecord viewItem, long start, long end) {
		TrackEvent event = fillBaseParams(newEvent(StringDecoder.decode("")), viewItem);
		if (viewItem != null) {
			event.putInt(StringDecoder.decode(""), viewItem.getPageCount());
		}
		event.putLong(StringDecoder.decode(""), clampedDuration(start, end))
				.report();
	}

	/**
	 * Negative spans clamp to zero: start 2000 and end 1500 give -500, which becomes 0, while
	 * start 1000 and end 4500 give 3500.
	 */
	public static long clampedDuration(long start, long end) {
		return Math.max(end - start, 0);
	}

	/**
	 * Turns the item's play time and total time into 0/1 threshold flags. Example: play time 3000
	 * and total 4000 give 75.0 percent, which yields flags 1 (played), 0 (100%), 1 (75%), 1 (50%),
	 * 1 (25%), 0 (5 s) and 1 (3 s).
	 */
	public static TrackEvent fillAdMetrics(TrackEvent event, ItemRecord viewItem) {
		if (viewItem == null) {
			return event;
		}
		long playTime = viewItem.getDuration();
		// A negative timestamp is clamped to 0, which keeps playPercent at -1, so every percentage
		// flag comes out 0.
		long totalTime = Math.max(viewItem.getTimestamp(), 0L);
		double playPercent = -1.0D;//播放时长占总时长的百分比，总时长无效时为 -1
		if (totalTime > 0L) {
			// Multiplying by 100D forces floating-point division, so 1 ms out of 3 ms gives 33.33
			// instead of 0.
			playPercent = (playTime * 100D / totalTime);
		}
		// A play time of zero or less counts as not played.
		int playStatus = playTime > 0L ? 1 : 0;
		int takeStatus = playPercent >= 100.D ? 1 : 0;
		return event.putInt(StringDecoder.decode(""), playStatus)
				.putInt(StringDecoder.decode(""), takeStatus)
				.putInt(StringDecoder.decode(""), playPercent >= 75.D ? 1 : 0)
				.putInt(StringDecoder.decode(""), playPercent >= 50.D ? 1 : 0)
				.putInt(StringDecoder.decode(""), playPercent >= 25.D ? 1 : 0)
				.putInt(StringDecoder.decode(""), playTime >= 5000L ? 1 : 0)
				.putInt(StringDecoder.decode(""), playTime >= 3000L ? 1 : 0)
				.putLong(StringDecoder.decode(""), viewItem.getSize())
				.putInt(StringDecoder.decode(""), viewItem.getPageNumber());
	}

	/**
	 * Only the value -99 selects the first literal; every other index maps to the second one.
	 */
	public static String indexToString(int index) {
		return StringDecoder.decode(index == -99? "" : "");
	}

	/**
	 * The title is added first and unconditionally. The SDK version code and name are added only
	 * when the service lookup returns an instance, and any exception from the lookup is swallowed
	 * so that tracking goes on. A null item returns after these fields.
	 */
	public static TrackEvent fillBaseParams(TrackEvent event, ItemRecord viewItem) {
		event.putString(StringDecoder.decode(""), WxMiniProgramUtils.getDefaultTitle());
		try {
			IModuleSceneAdService adService = ServiceManager.getService(IModuleSceneAdService.class);
			if (adService != null) {
				event.putInt(StringDecoder.decode(""), adService.getSDKVersionCode())
						.putString(StringDecoder.decode(""), adService.getSDKVersionName());
			}
		} catch (Exception e) {
			/** ignore e **/
		}

		if (viewItem == null) {
			return event;
		}
		event.putString(StringDecoder.decode(""), viewItem.getPath())
				.putString(StringDecoder.decode(""), viewItem.getSubtitle())
				.putInt(StringDecoder.decode(""), viewItem.getOffset())
				.putString(StringDecoder.decode(""), viewItem.getTitle());

		// Boxed settings values get defaults here instead of being unboxed: a null count or index
		// becomes -1, a null weight 0f, null times 0L, and a null level becomes a decoded default
		// string rather than its decimal text.
		RecordHolder settings = viewItem.getSettings();
		if (settings != null) {
			event.putString(StringDecoder.decode(""), settings.getDescription())
					.putString(StringDecoder.decode(""), settings.getFooter())
					.putInt(StringDecoder.decode(""), settings.getCount() == null ? -1 : settings.getCount())
					.putInt(StringDecoder.decode(""), settings.getIndex() == null ? -1 : settings.getIndex())
					.putString(StringDecoder.decode(""), settings.getAlias())
					.putString(StringDecoder.decode(""), settings.getHeadline())
					.putString(StringDecoder.decode(""), settings.getNote())
					.putString(StringDecoder.decode(""), settings.getSubtitle())
					.putString(StringDecoder.decode(""), settings.getCaption())
					.putString(StringDecoder.decode(""), settings.getLevel() == null ? StringDecoder.decode("") : "" + settings.getLevel())
					.putString(StringDecoder.decode(""), settings.getTag())
					.putFloat(StringDecoder.decode(""), settings.getWeight() == null ? 0f : settings.getWeight().floatValue())
					.putString(StringDecoder.decode(""), settings.getTitle())
					.putLong(StringDecoder.decode(""), settings.getStartTime() == null ? 0L : settings.getStartTime())
					.putString(StringDecoder.decode(""), settings.getSummary())
					.putBoolean(StringDecoder.decode(""), settings.getRank() != null && settings.getRank() > 0)
					.putLong(StringDecoder.decode(""), settings.getEndTime() == null ? 0L : settings.getEndTime());

			// The badge type is passed through normalizeString, so only one of two fixed strings
			// is stored, never the raw type.
			if (settings.getBadge() != null) {
				AdMaterialInfo materialInfo = settings.getBadge();
				event.putString(StringDecoder.decode(""), materialInfo.getId())
						.putString(StringDecoder.decode(""), materialInfo.getName())
						.putString(StringDecoder.decode(""), normalizeString(materialInfo.getType()))
						.putString(StringDecoder.decode(""), materialInfo.getStyle())
						.putInt(StringDecoder.decode(""), materialInfo.getCount());
			}

			// Each holder that is present contributes its name and first value, in the order
			// tertiary, primary, secondary; JSONObject.put replaces an existing key, so if keys
			// coincide the later block wins.
			if (settings.getTertiary() != null) {
				ParamHolder codeModel = settings.getTertiary();
				event.putString(StringDecoder.decode(""), codeModel.getName())
						.putString(StringDecoder.decode(""), codeModel.getFirst());
			}

			if (settings.getPrimary() != null) {
				ParamHolder codeModel = settings.getPrimary();
				event.putString(StringDecoder.decode(""), codeModel.getName())
						.putString(StringDecoder.decode(""), codeModel.getFirst());
			}

			if (settings.getSecondary() != null) {
				ParamHolder codeModel = settings.getSecondary();
				event.putString(StringDecoder.decode(""), codeModel.getName())
						.putString(StringDecoder.decode(""), codeModel.getFirst());
			}
		}
		return event;
	}

	/**
	 * Calling equals on the decoded literal rather than on source means a null source is handled
	 * without an exception and takes the second branch.
	 */
	public static String normalizeString(String source) {
		return StringDecoder.decode(StringDecoder.decode("").equals(source) ? "" : "");
	}

	/**
	 * The event name set here decides whether the event is sent at all: an empty or null name is
	 * dropped at send time.
	 */
	public static TrackEvent newEvent(String eventName) {
		return new TrackEvent().setEventName(eventName);
	}

	/**
	 * json数据上传处理
	 */
	public static class TrackEvent {

		/**
		 * Public and mutable; changing it after construction changes which name report() sends.
		 */
		public String eventName;
		/**
		 * This same object is passed to the send methods, and sendEventWithDeviceInfo writes the
		 * device keys into it, so reporting with device info also changes this event's params.
		 */
		public final JSONObject params = new JSONObject();

		public TrackEvent putInt(String key, int value) {
			return putObject(key, value);
		}

		public TrackEvent putLong(String key, long value) {
			return putObject(key, value);
		}

		public TrackEvent putFloat(String key, float value) {
			return putObject(key, value);
		}

		public TrackEvent setEventName(String eventName) {
			this.eventName = eventName;
			return this;
		}

		public TrackEvent putDouble(String key, double value) {
			return putObject(key, value);
		}

		public TrackEvent putBoolean(String key, boolean value) {
			return putObject(key, value);
		}

		public TrackEvent putString(String key, String value) {
			return putObject(key, value);
		}

		/**
		 * 用于上报带有应用信息
		 */
		public void reportWithDeviceInfo() {
			// Adds the device and version keys to params before tracking.
			sendEventWithDeviceInfo(eventName, params);
		}

		public void report() {
			sendEvent(eventName, params);
		}

		/**
		 * JSONObject.put throws for a null key or a non-finite number such as NaN; that exception
		 * is swallowed, so the field is simply skipped. Passing a null value removes the key
		 * instead of storing null.
		 */
		public final <T> TrackEvent putObject(String key, T value) {
			try {
				params.put(key, value);
			} catch (Exception e) {
				/** ignore e **/
			}
			return this;
		}
	}

	/**
	 * Names that are null or empty are dropped silently. The foreground check only builds a
	 * message string; the report is sent whether or not the app is in the foreground.
	 */
	public static void sendEvent(String eventName, JSONObject eventParams) {
		if (!TextUtils.isEmpty(eventName)) {
			if (WxMiniProgramUtils.isAppRunningForeground()) {
				StringDecoder.decode("");
				String logMessage = StringDecoder.decode("") + eventName + StringDecoder.decode("")
						+ eventParams.toString();
			}
			EventReporter2.getInstance().sendReport(eventName, eventParams);
		}
	}

	/**
	 * The three additions share one try block in this order: brand, app version name, SDK code. A
	 * failure, such as the package lookup throwing or the service being null, stops the remaining
	 * additions, but the event is still tracked.
	 */
	public static void sendEventWithDeviceInfo(String eventName, JSONObject eventParams) {
		if (!TextUtils.isEmpty(eventName)) {
			try {
				eventParams.put(StringDecoder.decode(""), Build.BRAND);
				final PackageManager manager = WxMiniProgramUtils.getApplication().getPackageManager();
				final PackageInfo info = manager.getPackageInfo(WxMiniProgramUtils.getApplication().getPackageName(), 0);
				eventParams.put(StringDecoder.decode(""), info.versionName);
				final IModuleSceneAdService adService = ServiceManager.getService(IModuleSceneAdService.class);
				// The service is not null-checked here; a null service throws, lands in the
				// Throwable catch, and the event goes out without the SDK code.
				eventParams.put(StringDecoder.decode(""), adService.getSDKVersionCode());
			} catch (Throwable e) {
				//ignore throwable
			}

			if (WxMiniProgramUtils.isAppRunningForeground()) {
				StringDecoder.decode("");
				String logMessage = StringDecoder.decode("") + eventName + StringDecoder.decode("")
						+ eventParams.toString();
			}

			EventTracker2.getInstance().track(eventName, eventParams);
		}
	}

	/**
	 * These key names are interface constants, so they are computed once through StringDecoder
	 * when the interface is first initialized.
	 */
	public interface Properties {

		String VIDEO_ID = StringDecoder.decode("");
		String VIDEO_NAME = StringDecoder.decode("");
		String TEXT_ID = StringDecoder.decode("");
		String TEXT_NAME = StringDecoder.decode("");

		String AD_APP_ID = StringDecoder.decode("");
		String AD_APP_NAME = StringDecoder.decode("");
		String DSP_VERSION = StringDecoder.decode("");
		String SSP_VERSION = StringDecoder.decode("");
		String SSP_SDK_VERSION = StringDecoder.decode("");
		String PRD_ID = StringDecoder.decode("");
		String BID_REQUEST_ID = StringDecoder.decode("");
		String SDK_VERSION = StringDecoder.decode("");
		String SDK_VERSION_NAME = StringDecoder.decode("");
		String SDK_VERSION_CODE = StringDecoder.decode("");
		String APP_VERSION_NAME = StringDecoder.decode("");
		String APP_ID = StringDecoder.decode("");
		String APP_NAME = StringDecoder.decode("");
		String RENDER_STYLE = StringDecoder.decode("");
		String BLACK_TECH = StringDecoder.decode("");
		String MATERIAL_ID = StringDecoder.decode("");
		String MATERIAL_NAME = StringDecoder.decode("");
		String MATERIAL_TYPE = StringDecoder.decode("");
		String PROMOTION_STYLE = StringDecoder.decode("");
		String AD_PLAN_ID = StringDecoder.decode("");
		String AD_PLAN_NAME = StringDecoder.decode("");
		String AD_IDEAS_ID = StringDecoder.decode("");
		String AD_IDEAS_NAME = StringDecoder.decode("");
		String AD_POS_TYPE = StringDecoder.decode("");
		String AD_POS_TYPE_NAME = StringDecoder.decode("");
		String PLACEMENT_ID = StringDecoder.decode("");
		String AD_ECPM_OFFER = StringDecoder.decode("");
		String APP_PACKAGE_NAME = StringDecoder.decode("");
		String AD_LAG_TIME = StringDecoder.decode("");
		String AD_LAG_FEED = StringDecoder.decode("");
		String TAKE = StringDecoder.decode("");
		String TOTAL_PLAY = StringDecoder.decode("");
		String PLAY_100_FEED = StringDecoder.decode("");
		String PLAY_75_FEED = StringDecoder.decode("");
		String PLAY_50_FEED = StringDecoder.decode("");
		String PLAY_25_FEED = StringDecoder.decode("");
		String PLAY_5S_FEED = StringDecoder.decode("");
		String PLAY_3S_FEED = StringDecoder.decode("");
		String CLICK_TYPE = StringDecoder.decode("");
		String LAND_TYPE = StringDecoder.decode("");
		String AD_ECPM_NUMBER = StringDecoder.decode("");
		String TEMPLATE_TYPE = StringDecoder.decode("");
		String PIC_ID = StringDecoder.decode("");
		String PIC_NAME = StringDecoder.decode("");
		String PREDICE_SCORE = StringDecoder.decode("");
		String MARK_NUM = StringDecoder.decode("");
		String STRATEGY_NAME = StringDecoder.decode("");
		String PREDICT_INFO = StringDecoder.decode("");
		String DL_TYPE = StringDecoder.decode("");
		String IS_PREDICT = StringDecoder.decode("");
		String AB_GROUP_ID = StringDecoder.decode("");
		String RENDERING_STYLE = StringDecoder.decode("");
		String CLICK_LOCATION = StringDecoder.decode("");
		String LOSS_ECPM_REAL = StringDecoder.decode("");
		String AD_POS_ID = StringDecoder.decode("");
		String V_AD_POS_ID = StringDecoder.decode("");
	}
}
