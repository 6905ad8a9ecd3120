/*
 * Wraps a Kotlin function as a lifecycle Observer that passes each changed value to it. Equality
 * and hash go by the wrapped function, so two wrappers of one function count as equal.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
