/*
 * Implements NativeAdProvider.AdFactory by building a NativeAdImpl from the given view factory,
 * loader, config and context, returning a new instance on each create call.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ComponentFactory implements NativeAdProvider.AdFactory {

    @Override
    public @NonNull
    NativeAd create(@NonNull AdViewFactory2 adViewFactory,
                    @NonNull AdLoader loader,
                    @NonNull AdConfig config,
                    @NonNull Context context) {
        return new NativeAdImpl(adViewFactory, loader, config, context);
    }
}
