/*
 * Holds eight values, built either from a Context with defaults or from an existing u_2 whose
 * fields are copied one by one; both paths store the application context, not the object passed
 * in.
 */
package coil;

import android.content.Context;

import lazy.LazyValue;

public final class l_2 {
    public final Context a;
    public final coil.request.b_2 b;
    public final LazyValue c;
    public final LazyValue d;
    public final LazyValue e;
    public final g_2 f;
    public final c_2 g;
    public final coil.util.l_2 h;

    public l_2(Context context) {
        a = context.getApplicationContext();
        b = coil.util.e_2.a;
        // Fields c to g stay null on this path; only b and h get values.
        c = null;
        d = null;
        e = null;
        f = null;
        g = null;
        h = new coil.util.l_2(false, false, false, 0, null, 31, null);
    }

    public l_2(u_2 loader) {
        a = loader.a.getApplicationContext();
        b = loader.b;
        c = loader.c;
        d = loader.d;
        e = loader.e;
        f = loader.f;
        g = loader.g;
        h = loader.h;
    }
}
