/*
 * Wraps a lambda as a LiveData observer whose equality and hash follow the wrapped function. As a
 * result, two wrappers around the same lambda compare equal.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver2(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function.invoke(value)

    override fun equals(other: Any?): Boolean {
        // Equality holds against any observer exposing a function delegate, including other
        // observer classes.
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode() = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
