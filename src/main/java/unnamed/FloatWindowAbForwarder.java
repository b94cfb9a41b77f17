/*
 * Hands a float-window AB response to a ModuleInitializer built around a fresh DeviceParamBuilder,
 * creating both anew on each call and keeping no state between calls.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean;

public class FloatWindowAbForwarder {
    public static void forwardFloatWindowAb (IResponse<FloatWindowABBean> response) {
        DeviceParamBuilder builder = DeviceParamBuilder.create(StringDecoder.decode(""));
        ModuleInitializer initializer = ModuleInitializer.create(builder);
        initializer.send(response);
    }
}
