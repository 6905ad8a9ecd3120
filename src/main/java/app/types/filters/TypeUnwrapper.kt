/*
 * Maps a type to c3_2.g(it) and declares the result non-null.
 */
package app.types.filters

import kotlin.reflect.jvm.internal.impl.types.c3_2
import kotlin.reflect.jvm.internal.impl.types.e3_2

object TypeUnwrapper : (e3_2) -> Any? {
    override fun invoke(it: e3_2): Any = c3_2.g(it)
}
