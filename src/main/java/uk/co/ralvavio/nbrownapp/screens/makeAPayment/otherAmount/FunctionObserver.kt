/*
 * Wraps a lambda as a LiveData Observer that passes each value to it, and takes its equality and
 * hash from the wrapped lambda.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.otherAmount

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Any Observer that exposes the same lambda through FunctionAdapter counts as equal to this
     * one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.functionDelegate
    }

    override fun hashCode(): Int = function.hashCode()
}
