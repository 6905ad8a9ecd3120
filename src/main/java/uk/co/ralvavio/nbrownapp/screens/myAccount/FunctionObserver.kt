/*
 * Adapts a Kotlin lambda to a LiveData Observer. equals and hashCode use the wrapped function, so
 * two wrappers around the same lambda count as equal wherever observers are matched by equality.
 */
package uk.co.ralvavio.nbrownapp.screens.myAccount

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Helper class used to observe LiveData events.
 */
class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(t: T) {
        this.function(t)
    }

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun equals(other: Any?): Boolean {
        // Only objects that are both an Observer and a FunctionAdapter can compare equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return this.function.hashCode()
    }
}
