/*
 * A one-argument function object that ignores its argument and returns Unit.
 */
package app.lambda

import kotlin.jvm.internal.Lambda

class UnitFunction1 : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {}
}
