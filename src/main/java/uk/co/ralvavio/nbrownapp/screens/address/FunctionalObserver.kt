/*
 * Adapts a one-argument function into a LiveData observer, so that two wrappers of the same
 * function count as the same observer.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards to a function and compares equal by that function.
class FunctionalObserver(
    private val function: Function1<@ParameterName(name = "content") Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) = function(value)
    /**
     * Equal only to an Observer that also implements FunctionAdapter with an equal delegate; any
     * other observer gives null, and null never equals the function.
     */
    override fun equals(other: Any?): Boolean {
        val thisObserver = other as? Observer<*> ?: return false
        return function == (thisObserver as? FunctionAdapter)?.getFunctionDelegate()
    }
    /**
     * Hashing by the function keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
