/*
 * LiveData observer that wraps a lambda, so its equality and hash follow the wrapped function.
 */
package uk.co.ralvavio.nbrownapp.dev

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) = function.invoke(value)

    /**
     * Equal to any Observer that is also a FunctionAdapter and delegates to an equal function.
     */
    override fun equals(other: Any?) =
            other is Observer<*> && other is FunctionAdapter &&
            function == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()
}
