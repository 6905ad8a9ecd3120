/*
 * A two-argument function object that ignores both arguments and returns Unit.
 */
package app.lambda

import kotlin.jvm.internal.Lambda

class UnitFunction2 : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {}
}
