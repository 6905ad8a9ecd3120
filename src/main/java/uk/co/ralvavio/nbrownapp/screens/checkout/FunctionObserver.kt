/*
 * Adapts a one-argument function to a LiveData Observer, passing each changed value to that
 * function.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.lifecycle.Observer

internal class FunctionObserver(val function: Function1<Any?, Unit>) :
  Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  override fun equals(other: Any?): Boolean {
    // Equality and hash follow the wrapped function, so two wrappers around one function compare
    // equal.
    return other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && function == other.functionDelegate
  }

  override fun hashCode(): Int {
    return function.hashCode()
  }
}
