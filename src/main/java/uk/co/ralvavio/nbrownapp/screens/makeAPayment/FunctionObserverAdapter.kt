/*
 * Wraps any one-argument function as an androidx Observer, forwarding each onChanged value to it
 * through an unchecked cast.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData observer.
class FunctionObserverAdapter(val function: Function1<*, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST") (function as Function1<Any?, Unit>).invoke(value)
    }

    /**
     * Equality and hash follow only the wrapped function, so two adapters built around the same
     * function are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
