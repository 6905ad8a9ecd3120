/*
 * Adapts a suspending function into a FlowCollector that passes each emitted value straight to it.
 * Through FunctionAdapter, equality and hashCode follow the wrapped function, so two collectors
 * around the same function compare equal.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter

class FunctionFlowCollector(
    val function: suspend (Any?) -> Unit,
) : FlowCollector<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return (other is FlowCollector<*>) && (other is FunctionAdapter) &&
            function == other.functionDelegate
    }

    override suspend fun emit(value: Any?) {
        return function(value)
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
