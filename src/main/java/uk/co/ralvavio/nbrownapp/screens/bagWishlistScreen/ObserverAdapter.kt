/*
 * Adapts a Kotlin function to an Observer and passes each changed value straight to that function.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/***
 * Wrapper class to make observing items easier
 ***/
class ObserverAdapter(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality depends only on the wrapped function, so any Observer that is also a
     * FunctionAdapter and delegates to an equal function is equal to this one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
