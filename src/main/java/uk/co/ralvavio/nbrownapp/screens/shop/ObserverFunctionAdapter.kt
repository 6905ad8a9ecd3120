/*
 * Wraps a function as an androidx Observer and forwards every changed value to it. Two adapters
 * around the same function compare equal and share a hash code.
 */
package uk.co.ralvavio.nbrownapp.screens.shop

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Returns false unless the other object is both an Observer and a FunctionAdapter, and then
     * compares the two delegates.
     */
    override fun equals(other: Any?): Boolean {
        val firstObject = other is Observer<*>
        var secondObject = false
        if (firstObject && other is FunctionAdapter) {
            val otherFunction = other.getFunctionDelegate()
            return this.function == otherFunction
        }
        return secondObject
    }

    override fun hashCode() = function.hashCode()
}
