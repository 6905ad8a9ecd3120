package uk.co.ralvavio.nbrownapp.screens.address

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards to a function and compares equal by that function.
class FunctionObserver(
    private val function: Function1<@ParameterName(name = "content") Nothing, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    // The wrapped function takes the LiveData's own value type.
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) = (function as (Any?) -> Unit)(value)
    override fun equals(other: Any?): Boolean {
        val thisObserver = other as? Observer<*> ?: return false
        // Another wrapper around the same function compares equal; observers that are not adapters
        // never do.
        return function == (thisObserver as? FunctionAdapter)?.getFunctionDelegate()
    }
    /**
     * Hashes by function alone, to stay consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
