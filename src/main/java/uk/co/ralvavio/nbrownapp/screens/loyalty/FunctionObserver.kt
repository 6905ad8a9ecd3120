/*
 * Adapts a function into a LiveData Observer whose equality and hash follow the wrapped function,
 * so two wrappers of one function compare equal.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T> (private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()
}
