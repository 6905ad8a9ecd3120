/*
 * Adapts a suspend function into a FlowCollector, so each emitted value goes straight to that
 * function.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter

class FunctionFlowCollector(
    private val function: suspend (value: Any?) -> Unit
) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equal to any collector that is also a FunctionAdapter over the same function; hashCode uses
     * that function too, keeping both consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is FlowCollector<*>
                && other is FunctionAdapter
                && function == other.functionDelegate
    }

    override fun hashCode() = function.hashCode()

}
