/*
 * Adapts a plain function into a LiveData Observer that passes each changed value straight to it.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer for livedata */
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two wrappers are equal when they hold the same function, compared through
     * getFunctionDelegate. hashCode uses that function so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
