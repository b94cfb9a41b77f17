/*
 * Shared single instance of a zero-argument function that calls MainActivity.launch() and returns
 * null.
 */
package unnamed;

import com.calvevan.major.module.main.MainActivity;

public final class MainStarter implements ZeroArgFunction {
    public static final MainStarter Instance = new MainStarter();

    @Override public final Object invoke() {
        MainActivity.launch();
        return null;
    }
}
