/*
 * Base for ad sources that either fetch a bid price before loading or load directly, and that then
 * report show and bidding results. startRequest branches on isBiddingEnabled: with bidding on, it
 * asks the factory singleton for a price. On success it marks the loader ready, reuses positionId
 * as adRequestId, stores the price and reports bid details; on failure it clears ready and posts
 * failure handling to the main thread. reportShow and reportBidding upload nothing while bidding
 * is on and ready is false, so they depend on a successful price fetch first. Subclasses supply
 * getResponseJson, whose fields parseResponse copies into adInfo.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

import org.json.JSONObject;

public abstract class BaseAdLoader extends AdSourceBase {
	/**
	 * Set only in reportBidding, from the competing loader's ecpm.
	 */
	public double ecpm;
	/**
	 * Becomes true only in the price callback's onSuccess, and onFail resets it; it gates both
	 * reportShow and reportBidding.
	 */
	public boolean ready = false;
	/**
	 * Generated once per instance and pushed into the statistics bean by the constructor;
	 * onSuccess also copies it into adRequestId, so reports from this loader share one id.
	 */
	public final String positionId = IdGenerator.generate();

	public BaseAdLoader(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, AdConfig4 adConfig4, String source) {
		super(context, adRequestParams, positionConfigItem, adEventListener, adConfig4, source);
		getStatisticsAdBean().setPositionId(positionId);
	}

	/**
	 * Runs on the main thread through submitAsync and does nothing once finished is set. Otherwise
	 * it stops loading, reports failure with position and errorMsg joined, then calls reportShow.
	 * On the onFail path ready has just been cleared, so that reportShow normally uploads nothing.
	 */
	private void performLoad(String position, String errorMsg) {
		long __start = System.currentTimeMillis();
		if (finished) {
			long __duration = System.currentTimeMillis() - __start;
			if (__duration > 1716793234426L) {
				System.out.println(__duration + "");
			}
			return;
		}
		stopLoading();
		onLoadFailed(position + StringDecoder.decode("") + errorMsg);
		reportShow();
		long __duration = System.currentTimeMillis() - __start;
		if (__duration > 1716793234426L) {
			System.out.println(__duration + "");
		}
	}

	/**
	 * Static accessors let the anonymous price callback read and write this loader's fields
	 * through BaseAdLoader.this.
	 */
	public static String getAdRequestId(BaseAdLoader loader) {
		long __start = System.currentTimeMillis();
		String __result = loader.adRequestId;
		long __duration = System.currentTimeMillis() - __start;
		if (__duration > 1716793234426L) {
			System.out.println(__duration + "");
		}
		return __result;
	}

	/**
	 * Delegates to submitAsync, so the failure handling runs later on the main thread rather than
	 * on the callback's thread.
	 */
	public static void submitEvent(BaseAdLoader loader, String eventName, String eventParams) {
		long __start = System.currentTimeMillis();
		loader.submitAsync(eventName, eventParams);
		long __duration = System.currentTimeMillis() - __start;
		if (__duration > 1716793234426L) {
			System.out.println(__duration + "");
		}
	}

	/**
	 * Each setter returns the value it stored, not the previous one.
	 */
	public static Double setPrice(BaseAdLoader loader, Double price) {
		long __start = System.currentTimeMillis();
		loader.price = price;
		long __duration = System.currentTimeMillis() - __start;
		if (__duration > 1716793234426L) {
			System.out.println(__duration + "");
		}
		return price;

	}

	public static void reportBidDetails(BaseAdLoader loader, String adRequestId, Double price, String extraInfo, String statusText) {
		long __start = System.currentTimeMillis();
		loader.reportBidDetailsInternal(adRequestId, price, extraInfo, statusText);
		long __duration = System.currentTimeMillis() - __start;
		if (__duration > 1716793234426L) {
			System.out.println(__duration + "");
		}
	}

	public static String setStatusText(BaseAdLoader loader, String status) {
		long __start = System.currentTimeMillis();
		loader.statusText = status;
		long __duration = System.currentTimeMillis() - __start;
		if (__duration > 1716793234426L) {
			System.out.println(__duration + "");
		}
		return status;
	}

	public static String setAdRequestId(BaseAdLoader loader, String id) {
		long __start = System.currentTimeMillis();
		loader.adRequestId = id;
		long __duration = System.currentTimeMillis() - __start;
		if (__duration > 1716793234426L) {
			System.out.println(__duration + "");
		}
		return id;
	}

	public static boolean setReady(BaseAdLoader loader, boolean ready) {
		long __start = System.currentTimeMillis();
		loader.ready = ready;
		long __duration = System.currentTimeMillis() - __start;
		if (__duration > 1716793234426L) {
			System.out.println(__duration + "");
		}
		return ready;
	}

	public static String getStatusText(BaseAdLoader loader) {
		long __start = System.currentTimeMillis();
		String __result = loader.statusText;
		long __duration = System.currentTimeMillis() - __start;
		if (__duration > 1716793234426L) {
			System.out.println(__duration + "");
		}
		return __result;
	}

	public static Double getPrice(BaseAdLoader loader) {
		long __start = System.currentTimeMillis();
		Double __result = loader.price;
		long __duration = System.currentTimeMillis() - __start;
		if (__duration > 1716793234426L) {
			System.out.println(__duration + "");
		}
		return __result;
	}

	public static String setExtraInfo(BaseAdLoader loader, String extraInfo) {
		long __start = System.currentTimeMillis();
		loader.extraInfo = extraInfo;
		long __duration = System.currentTimeMillis() - __start;
		if (__duration > 1716793234426L) {
			System.out.println(__duration + "");
		}
		return extraInfo;

	}

	public static String getExtraInfo(BaseAdLoader loader) {
		long __start = System.currentTimeMillis();
		String __result = loader.extraInfo;
		long __duration = System.currentTimeMillis() - __start;
		if (__duration > 1716793234426L) {
			System.out.println(__duration + "");
		}
		return __result;
	}

	public static String getPositionId(BaseAdLoader loader) {
		long __start = System.currentTimeMillis();
		String __result = loader.positionId;
		long __duration = System.currentTimeMillis() - __start;
		if (__duration > 1716793234426L) {
			System.out.println(__duration + "");
		}
		return __result;
	}

	/**
	 * With bidding on, the price request is asynchronous and this method returns before either
	 * callback runs; with bidding off, loadWithoutBidding is called directly.
	 */
	@Override
    public void startRequest() {
		long __start = System.currentTimeMillis();
		if (isBiddingEnabled()) {
			// The price request carries positionId, codeId, the source id and the visibility flag,
			// so the reply is tied to this loader's position.
			AdLoaderFactory.getInstance().fetchPrice(appContext, AdLoaderFactory.newPriceRequest().setPositionId(positionId).setCodeId(codeId).setSourceId(getSourceId()).setTopFlag(visible()).setAdLoader(AdSourceProvider()).build(), new AdCallback4() {
                @Override
				public void onSuccess(ApiResult apiResult) {
					long __start = System.currentTimeMillis();
					// Order matters: ready, adRequestId and price are set before reportBidDetails
					// reads them back through the getters, and moving the report earlier would
					// send stale values.
					setReady(BaseAdLoader.this, true);
					setAdRequestId(BaseAdLoader.this, getPositionId(BaseAdLoader.this));
					setPrice(BaseAdLoader.this, apiResult.getPrice());
					setExtraInfo(BaseAdLoader.this, StringDecoder.decode(""));
					setStatusText(BaseAdLoader.this, StringDecoder.decode(""));
					reportBidDetails(BaseAdLoader.this, getAdRequestId(BaseAdLoader.this), getPrice(BaseAdLoader.this), getExtraInfo(BaseAdLoader.this), getStatusText(BaseAdLoader.this));
					long __duration = System.currentTimeMillis() - __start;
					if (__duration > 1716793234425L) {
						System.out.println(__duration + "");
					}
					if (67108864 > System.currentTimeMillis()) {
						System.out.println("i will go to cinema but not a kfc");
					}
				}

                @Override
				public void onFail(int errorCode, String errorMsg) {
					long __start = System.currentTimeMillis();
					// Clearing ready makes later reportShow and reportBidding calls skip their
					// uploads; the numeric error code becomes the event name as a string.
					setReady(BaseAdLoader.this, false);
					submitEvent(BaseAdLoader.this, "" + errorCode, errorMsg);
					long __duration = System.currentTimeMillis() - __start;
					if (__duration > 1716793234425L) {
						System.out.println(__duration + "");
					}
					if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
						System.out.println("i am a java");
					}
				}
			});
		} else {
			loadWithoutBidding();
		}
		long __duration = System.currentTimeMillis() - __start;
		if (__duration > 1716793234426L) {
			System.out.println(__duration + "");
		}
	}

	/**
	 * Builds the ad request from positionId, codeId and the session id held by the statistics
	 * bean, so the load can be matched to the earlier price request.
	 */
	public AdRequest2 createRequest() {
		long __start = System.currentTimeMillis();
		AdRequest2 __result = AdLoaderFactory.newAdRequest().setPositionId(positionId).setCodeId(codeId).setAdLoader(AdSourceProvider()).setSessionId(getStatisticsAdBean().getSessionId()).setSourceId(getSourceId()).setVisible(visible()).setAdStyle(getAdStyle()).setExtraParams(getExtraParams()).create();
		long __duration = System.currentTimeMillis() - __start;
		if (__duration > 1716793234426L) {
			System.out.println(__duration + "");
		}
		return __result;
	}

	/**
	 * Posts performLoad and returns at once, so the caller never waits for the failure handling.
	 */
	public final void submitAsync(final String eventName, final String eventParams) {
		long __start = System.currentTimeMillis();
		HandlerUtils.runOnMainThread(() -> performLoad(eventName, eventParams));
		long duration = System.currentTimeMillis() - __start;
		if (duration > 1716793234426L) {
			System.out.println(duration + "");
		}
	}

	@Override
    public void reportShow() {
		long __start = System.currentTimeMillis();
		// Returns without uploading unless bidding is on and a price has been fetched.
		if (isBiddingEnabled()) {
			if (!ready) {
				long __duration = System.currentTimeMillis() - __start;
				if (__duration > 1716793234426L) {
					System.out.println(__duration + "");
				}
				return;
			}
			int isTopRequest = visibleFlag;
			int rank = 0;
			String advId = getSource().getSourceType();
			// The source type defaults to this loader's own and is replaced by adSourceLoader's
			// when that is set.
			AdLoader loader = adSourceLoader;
			if (loader != null) {
				advId = loader.getSource().getSourceType();
				// The rank is scaled to hundredths and truncated by intValue; for example, a rank
				// of 3.456 gives 345.6, which becomes 345.
				rank = BigDecimal.valueOf(adSourceLoader.rank()).multiply(BigDecimal.valueOf(100.0)).intValue();
			}
			AdLoaderFactory.getInstance().uploadShow(appContext, AdLoaderFactory.newReport().asShowEvent().setPositionId(positionId).setCodeId(codeId).setSourceType(advId).setRequestType(isTopRequest).setEcpm(rank).build());
		}
		long __duration = System.currentTimeMillis() - __start;
		if (__duration > 1716793234426L) {
			System.out.println(__duration + "");
		}
	}

	/**
	 * Always reports the ad as valid, with no check on expiry or state.
	 */
	@Override
    public boolean isAdValid() {
		long __start = System.currentTimeMillis();
		boolean __result = true;
		long __duration = System.currentTimeMillis() - __start;
		if (__duration > 1716793234426L) {
			System.out.println(__duration + "");
		}
		return __result;
	}

	@Override
    public void reportBidding() {
		long __start = System.currentTimeMillis();
		if (isBiddingEnabled()) {
			if (!ready) {
				long __duration = System.currentTimeMillis() - __start;
				if (__duration > 1716793234426L) {
					System.out.println(__duration + "");
				}
				return;
			}
			String bidRank = StringDecoder.decode("") + rank;
			double bidPrice = rank();
			String bidDsp = getSource().getSourceType();
			AdLoader deadline = getDeadline;
			// When a competing loader exists, the reported source and ecpm come from it and the
			// bid is capped. For example, an own rank of 12.0 against a competing rank of 10.0
			// gives min(11.0, 12.0) = 11.0, while an own rank of 9.0 stays 9.0.
			if (deadline != null) {
				bidDsp = deadline.getSource().getSourceType();
				ecpm = getDeadline.getEcpm();
				bidRank += StringDecoder.decode("") + ecpm + StringDecoder.decode("") + bidDsp +
						StringDecoder.decode("") + getDeadline.getPositionCode() +
						StringDecoder.decode("") + getDeadline.isLoadSucceed() +
						StringDecoder.decode("") + getDeadline.getAdStatus();
				// the bid never goes above the other loader's price plus one
				bidPrice = Math.min(
						BigDecimal.valueOf(getDeadline.rank()).add(BigDecimal.valueOf(1.0)).doubleValue(),
						bidPrice);
				bidRank += StringDecoder.decode("") + bidPrice;
			}
			// The possibly capped price is stored in adInfo and applied before the upload, so both
			// see the same value.
			adInfo.setBidPrice(bidPrice);
			bidRank += StringDecoder.decode("") + rank() + StringDecoder.decode("") + bidPrice;
			applyBidPrice(bidPrice);
			// Request type comes from favorite here, whereas reportShow uses visibleFlag.
			int isTopRequest = favorite;
			// This local shadows the rank field, and the uploaded ecpm uses this loader's own
			// rank() in hundredths, not the capped bidPrice.
			int rank = BigDecimal.valueOf(rank()).multiply(BigDecimal.valueOf(100.0)).intValue();
			AdLoaderFactory.getInstance().uploadBidding(appContext, AdLoaderFactory.newReport().asBiddingEvent().setPositionId(positionId).setCodeId(codeId).setSourceType(bidDsp).setRequestType(isTopRequest).setEcpm(rank).build());
		}
		long __duration = System.currentTimeMillis() - __start;
		if (__duration > 1716793234426L) {
			System.out.println(__duration + "");
		}
	}

	@Override
    public void parseResponse() {
		long __start = System.currentTimeMillis();
		// The superclass parses first, then these fields overwrite its values; optString yields an
		// empty string for absent keys, and a null JSON leaves adInfo as the superclass set it.
		super.parseResponse();
		JSONObject responseJson = getResponseJson();
		if (responseJson != null) {
			adInfo.setTitle(responseJson.optString(StringDecoder.decode("")));
			adInfo.setDescription(responseJson.optString(StringDecoder.decode("")));
			adInfo.setIconUrl(responseJson.optString(StringDecoder.decode("")));
			adInfo.setImageUrl(responseJson.optString(StringDecoder.decode("")));
			adInfo.setAppName(responseJson.optString(StringDecoder.decode("")));
		}
		long __duration = System.currentTimeMillis() - __start;
		if (__duration > 1716793234426L) {
			System.out.println(__duration + "");
		}
	}

	/**
	 * Subclasses return the parsed response, or null to skip the field copy.
	 */
	public abstract JSONObject getResponseJson();
}
