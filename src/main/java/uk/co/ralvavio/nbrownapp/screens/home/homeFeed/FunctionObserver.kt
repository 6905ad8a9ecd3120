/*
 * Wraps a Kotlin function as a LiveData Observer that passes each value straight to it. Equality
 * and hash code follow the wrapped function. Another object is equal only if it is an Observer and
 * a FunctionAdapter that delegates to an equal function.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        return function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val result = if (other is Observer<*> && other is FunctionAdapter) {
            this.function == other.getFunctionDelegate()
        } else {
            false
        }
        return result as Boolean
    }

    override fun hashCode(): Int {
        val hashCode = this.function.hashCode()
        return hashCode
    }
}
