/*
 * Provides one shared visibility object named protected_static, built in the static initializer.
 * Its b method gives its rendered text, and c returns m2_2.c.
 */
package visibility;

import kotlin.reflect.jvm.internal.impl.descriptors.m2_2;
import kotlin.reflect.jvm.internal.impl.descriptors.q2_2;

public final class ProtectedStaticVisibility extends q2_2 {
    public static final ProtectedStaticVisibility INSTANCE;

    /**
     * The constructor is private, so INSTANCE is the only object of this class.
     */
    private ProtectedStaticVisibility() {
        super("protected_static", true);
    }

    @Override
    public final String b() {
        return "protected/*protected static*/";
    }

    @Override
    public final q2_2 c() {
        return m2_2.c;
    }

    static {
        ProtectedStaticVisibility protectedStaticVisibility = new ProtectedStaticVisibility();
        INSTANCE = protectedStaticVisibility;
    }
}
