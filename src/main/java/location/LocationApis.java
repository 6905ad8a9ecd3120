package location;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.internal.location.d_2;
import com.google.android.gms.internal.location.m_2;
import com.google.android.gms.internal.location.n_2;
import com.google.android.gms.internal.location.p_2;

public final class LocationApis {

    /**
     * Always 0. It is assigned in the static block, so reading it runs that block and loads those
     * classes.
     */
    public static final int VERSION;

    static {
        VERSION = 0;
        // Reading the API field and creating the instances loads those classes early.
        h_2 api = m_2.k;
        new d_2();
        new n_2();
        new p_2();
    }

    private LocationApis() { }
}
