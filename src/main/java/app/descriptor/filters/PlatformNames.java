/*
 * Holds the qualified name kotlin.internal.PlatformDependent as a shared FqName constant.
 */
package app.descriptor.filters;

import names.FqName;

public abstract class PlatformNames {
    public static final FqName platformDependentName = new FqName("kotlin.internal.PlatformDependent");
}
