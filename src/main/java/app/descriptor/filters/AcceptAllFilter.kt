/*
 * Implements AccessChecker by reporting every member of every class descriptor as accessible,
 * without inspecting either argument.
 */
package app.descriptor.filters

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.n0_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.x_2

object AcceptAllFilter : AccessChecker {
    override fun isAccessible(classDescriptor: x_2, member: n0_2): Boolean = true
}
