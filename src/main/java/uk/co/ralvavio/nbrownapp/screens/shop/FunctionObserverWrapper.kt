/*
 * Turns a one-argument function into an androidx Observer that hands each changed value straight
 * to it. Equality and hash code follow the wrapped function.
 */
package uk.co.ralvavio.nbrownapp.screens.shop

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverWrapper(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equal only to an Observer that is also a FunctionAdapter with an equal delegate. Anything
     * else, including null, gives false.
     */
    override fun equals(other: Any?): Boolean {
        val hasObject = (other is Observer<*>)
        var hasIdenticalFunctions = false
        if (hasObject && other is FunctionAdapter) {
            val otherFunction = other.getFunctionDelegate()
            return function == otherFunction
        }
        return hasIdenticalFunctions
    }

    override fun hashCode() = function.hashCode()
}
