/*
 * A shared factory whose extractor list comes from ExtractorArrays.create(); the URI-and-headers
 * variant hands itself, the URI and the headers to ExtractorsFactoryUtil.defaultCreateExtractors.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

public final class DefaultExtractorsFactory implements ExtractorsFactory {

  public static final DefaultExtractorsFactory INSTANCE = new DefaultExtractorsFactory();

  @Override
  public final Extractor[] createExtractors() {
    return ExtractorArrays.create();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorsFactoryUtil.defaultCreateExtractors(this, uri, responseHeaders);
  }

}
