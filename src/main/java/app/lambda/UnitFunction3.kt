/*
 * A single shared three-argument function object that ignores all arguments and returns Unit.
 */
package app.lambda

import kotlin.jvm.internal.Lambda

object UnitFunction3 : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {}
}
