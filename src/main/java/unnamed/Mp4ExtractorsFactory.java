/*
 * Supplies fragmented MP4 extractors through a shared INSTANCE: the no-argument getExtractors
 * returns the array from a static FragmentedMp4Extractor method, while the Uri and map overload
 * passes itself to ExtractorsFactoryUtil.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;

import java.util.Map;

/**
Factory that provides fragmented MP4 extractors.
*/
public final class Mp4ExtractorsFactory implements ExtractorsFactory {

    public static final Mp4ExtractorsFactory INSTANCE = new Mp4ExtractorsFactory();

    @Override
    public Extractor[] getExtractors(Uri uri, Map map) {
        return ExtractorsFactoryUtil.getExtractors(this, uri, map);
    }

    @Override
    public final Extractor[] getExtractors() {
        return FragmentedMp4Extractor.垗狺諀嵉篆顛芒();
    }

}
