/*
 * A single shared one-argument function object that returns true for any argument.
 */
package app.lambda

import kotlin.jvm.internal.Lambda

object ReturnTrueFunction : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any = true
}
