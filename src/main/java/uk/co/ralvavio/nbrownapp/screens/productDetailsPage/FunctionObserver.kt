/*
 * Adapts a one-argument function into a LiveData Observer that passes each changed value to it. It
 * exposes the function through FunctionAdapter so that equality and hashing compare the wrapped
 * functions.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
 override fun onChanged(t: Any?) {
  function(t)
 }
 override fun getFunctionDelegate() = function
 // observers wrapping the same function are equal
 override fun equals(other: Any?): Boolean =
  (other as? Observer<*>)?.let{ this.function == (other as? FunctionAdapter)?.getFunctionDelegate() && (other as? FunctionAdapter)?.getFunctionDelegate() != null } ?: false
 /**
  * Hashing on the function keeps hashCode consistent with equals.
  */
 override fun hashCode() = function.hashCode()
}
