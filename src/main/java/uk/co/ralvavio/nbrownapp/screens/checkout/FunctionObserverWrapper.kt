package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData Observer wrapping a function.
 * equals() and hashCode() are based on the wrapped function.
 */
class FunctionObserverWrapper(val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equals any observer that adapts the same function, so a separately built wrapper for that
     * function can still be removed.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.getFunctionDelegate()
    }

    /**
     * Consistent with equals, which compares only the function.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
