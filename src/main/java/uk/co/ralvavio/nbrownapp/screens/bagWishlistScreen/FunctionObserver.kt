/*
 * Wraps a one-argument function as a LiveData Observer that passes each value to it. Equality and
 * hash code follow the wrapped function, so two wrappers of one function compare equal.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return (other as? Observer<*>)?.let { it is FunctionAdapter && function == it.getFunctionDelegate() } ?: false
    }

    override fun hashCode() = function.hashCode()
}
