/*
 * Empty abstract generic base whose type parameter must implement IDebugModelItemSetting.
 */
package unnamed;

import com.cyridor.yun.debugtools.model.IDebugModelItemSetting;

public abstract class AbstractDebugItem<T extends IDebugModelItemSetting> {

}
