/*
 * A one-argument function object that ignores its argument and returns null.
 */
package app.lambda

import kotlin.jvm.internal.Lambda

class ReturnNullFunction : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
