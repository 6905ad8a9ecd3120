/*
 * Implements DescriptorSupplier with four lookups that each return an empty list, whatever
 * descriptor or name is passed, so no constructors, functions, properties or nested classes are
 * ever supplied.
 */
package app.descriptor.filters

import names.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.x_2

object EmptyMemberProvider : DescriptorSupplier {

    override fun getConstructors(classDescriptor: x_2): Collection<*> = emptyList<Any>()

    override fun getFunctions(classDescriptor: x_2): Collection<*> = emptyList<Any>()

    override fun getProperties(classDescriptor: x_2): Collection<*> = emptyList<Any>()

    override fun getNestedClasses(name: Name, classDescriptor: x_2): Collection<*> = emptyList<Any>()
}
