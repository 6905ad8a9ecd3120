/*
 * Adapts a plain function to a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two wrappers around the same function compare equal. Only objects that are both an
 * Observer and a FunctionAdapter can compare equal.
 */
package uk.co.ralvavio.nbrownapp.screens.closeAccountScreen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate() = function

    override fun equals(other: Any?): Boolean {
        val thisFun = function
        return when {
            other is Observer<*> && other is FunctionAdapter -> thisFun == other.getFunctionDelegate()
            else -> false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
