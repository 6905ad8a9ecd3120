package location;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.internal.location.c_2;
import com.google.android.gms.internal.location.x0_2;

public final class LocationConstants {

    /**
     * Always 0. It is not a compile-time constant, so reading it triggers the static block.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // Reading the API field and creating the instance loads those classes early.
        h_2 api = c_2.k;
        new x0_2();
    }

    private LocationConstants() { }
}
