/*
 * Exposes a keyframe list, its keyframe animation and a handles-model flag.
 */
package unnamed;

import java.util.List;

public interface ModelLoaderRegistry<K, A> {
  List<Keyframe<K>> getModelLoaders();
  BaseKeyframeAnimation2<K, A> getLoadProvider();

  boolean handlesModel();
}
