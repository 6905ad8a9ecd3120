/*
 * Adapts a plain function to a LiveData Observer; equality and hash follow the wrapped function,
 * so a new wrapper around the same lambda matches one already registered wherever observers are
 * compared with equals.
 */
package uk.co.ralvavio.nbrownapp.ui.extension

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T?) {
        this.function.invoke(t)
    }

    // Two observers are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
