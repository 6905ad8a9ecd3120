package di;

import android.content.Context;

/**
 * Module holding the application context the singleton component's providers use.
 */
public final class ApplicationModule {
    public final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }
}
