/*
 * Supplies ParcelFileDescriptor data to AssetLoader by opening the asset path through the
 * AssetManager's file-descriptor API, and releases it by closing that descriptor.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * AssetFile加载的处理器
 *
 */
public class AssetFileLoader extends AssetLoader<ParcelFileDescriptor> {

    public AssetFileLoader(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @NonNull
    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public ParcelFileDescriptor open(AssetManager assetManager, String url) throws IOException {
        // openFd works only on assets stored uncompressed in the package. A compressed asset makes
        // this call throw an IOException.
        AssetFileDescriptor assetFileDescriptor = assetManager.openFd(url);
        return assetFileDescriptor.getParcelFileDescriptor();
    }

    @Override
    public void close(ParcelFileDescriptor data) throws IOException {
        data.close();
    }
}
