/*
 * Declares lookups by qualified name: resolving a class from its ClassId, listing the members
 * under an FqName, and testing whether a Name is visible there.
 */
package app.descriptor.filters;

import java.util.Collection;

import names.ClassId;
import names.FqName;
import names.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.g_2;

public interface DescriptorLookup {
    g_2 findClass(ClassId value);

    Collection getMembers(FqName value);

    boolean isVisible(FqName value, Name name);
}
