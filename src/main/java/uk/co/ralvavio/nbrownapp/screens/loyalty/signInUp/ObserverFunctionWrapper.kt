package uk.co.ralvavio.nbrownapp.screens.loyalty.signInUp

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a lambda to an Observer; equality and hash code follow the wrapped function
class ObserverFunctionWrapper(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Matches any FunctionAdapter observer that wraps the same function, so a fresh wrapper equals
     * the registered one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                this.function == other.getFunctionDelegate()
    }

    override fun hashCode() = function.hashCode()
}
