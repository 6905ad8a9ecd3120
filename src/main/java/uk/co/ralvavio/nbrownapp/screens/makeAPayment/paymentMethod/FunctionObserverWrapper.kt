/*
 * Lets a one-argument function serve as a lifecycle Observer, casting each value unchecked before
 * calling it. Equality and hash follow the wrapped function, so two wrappers around one function
 * compare equal.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverWrapper(val function: Function1<*, Unit>) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        (function as Function1<Any?, Unit>).invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
