/*
 * Wraps a function as a LiveData Observer so each emitted value goes straight to that function.
 */
package uk.co.ralvavio.nbrownapp.screens.freeFormat

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to an androidx.lifecycle.Observer.
 */
class FreeFormatLiveDataObserverAdapter<A>(private val function: (A) -> Unit) : Observer<A>, FunctionAdapter {
    override fun onChanged(value: A) = function(value)
    override fun equals(other: Any?): Boolean {
        // Equality and hashCode both follow the wrapped function, so two adapters around one
        // function count as the same observer.
        return if(other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate()
    }

    override fun hashCode() = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
