/*
 * True only when it.I0().a() is a y1_2 whose l_3() is an x1_2; the is check smart-casts descriptor
 * so that l_3() can be called.
 */
package app.types.filters

import kotlin.reflect.jvm.internal.impl.descriptors.x1_2
import kotlin.reflect.jvm.internal.impl.descriptors.y1_2
import kotlin.reflect.jvm.internal.impl.types.e3_2

object IsTypeAliasOfClass : (e3_2) -> Boolean {

    override fun invoke(it: e3_2): Boolean {
        val descriptor = it.I0().a()
        return descriptor != null
                && descriptor is y1_2
                && descriptor.l_3() is x1_2
    }
}
