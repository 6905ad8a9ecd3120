/*
 * Returns true only when it.I0().a() is non-null and is an x1_2 or a y1_2; a null result gives
 * false.
 */
package app.types.filters

import kotlin.reflect.jvm.internal.impl.descriptors.x1_2
import kotlin.reflect.jvm.internal.impl.descriptors.y1_2
import kotlin.reflect.jvm.internal.impl.types.e3_2

object IsClassOrTypeAlias : (e3_2) -> Boolean {

    override fun invoke(it: e3_2): Boolean = it.I0().a()?.let { descriptor ->
        descriptor is x1_2 || descriptor is y1_2
    } == true
}
