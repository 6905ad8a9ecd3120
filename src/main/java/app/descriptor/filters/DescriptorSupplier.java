/*
 * Declares queries for a descriptor's constructors, functions, properties and nested classes, each
 * returned as a raw Collection; only the nested-class query also takes a Name.
 */
package app.descriptor.filters;

import java.util.Collection;

import names.Name;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.x_2;

public interface DescriptorSupplier {

    Collection getConstructors(x_2 descriptor);

    Collection getFunctions(x_2 descriptor);

    Collection getNestedClasses(Name name, x_2 descriptor);

    Collection getProperties(x_2 descriptor);
}
