/*
 * Declares a single check on whether a descriptor value is accessible from a given container,
 * leaving the rule to implementations.
 */
package app.descriptor.filters;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.n0_2;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.x_2;

public interface AccessChecker {
    boolean isAccessible(x_2 value, n0_2 container);
}
