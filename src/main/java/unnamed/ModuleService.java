package unnamed;

import android.app.Application;

/** A module's service that ServiceManager creates by its class name and starts with the app. */
public interface ModuleService {
    void init(Application application);
}
