/*
 * Reports a member as accessible exactly when F0 on its annotations, called with
 * PlatformNames.platformDependentName, returns false.
 */
package app.descriptor.filters

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.n0_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.x_2

object ExcludeAnnotatedFilter : AccessChecker {
    override fun isAccessible(classDescriptor: x_2, member: n0_2): Boolean =
        !member.annotations.F0(PlatformNames.platformDependentName)
}
