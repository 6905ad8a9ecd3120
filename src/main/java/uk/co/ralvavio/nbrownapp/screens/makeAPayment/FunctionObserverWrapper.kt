/*
 * Adapts a plain function to LiveData's Observer interface and reports that function as its
 * delegate.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality follows the wrapped function
class FunctionObserverWrapper(val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) { function(value) }

    override fun equals(other: Any?): Boolean {
        // Two wrappers around the same function compare equal, so an observer can be matched by
        // its function.
        return (other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
