package unnamed;

import android.app.Application;

/** A module service that ServiceManager creates and hands out by its interface. */
public interface ModuleService {
    void init(Application application);
}
