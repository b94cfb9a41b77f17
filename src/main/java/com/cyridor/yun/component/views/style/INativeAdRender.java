package com.cyridor.yun.component.views.style;

/** The renderer an ad source draws its native ad with; BaseAdView keeps the one it is given. */
public interface INativeAdRender {
}
