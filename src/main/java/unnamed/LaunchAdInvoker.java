/*
 * Wraps LaunchAdActivity.runLaunchAction() as one shared zero-argument callback whose invoke
 * always returns null.
 */
package unnamed;

import com.calvevan.major.module.lauch.LaunchAdActivity;

/**
 * 无参回调：调用 LaunchAdActivity.runLaunchAction() 后返回 null。
 */
public final class LaunchAdInvoker implements ZeroArgFunction {
    public static final LaunchAdInvoker INSTANCE = new LaunchAdInvoker();

    @Override
    public Object invoke() {
        LaunchAdActivity.runLaunchAction();
        return null;
    }
}
