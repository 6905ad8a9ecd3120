/*
 * Adapts a Kotlin function to a LiveData Observer, so each value passed to onChanged goes straight
 * to that function.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

public class ObserverFunctionWrapper<T>(private val function: (T) -> Unit) : Observer<T>,
  FunctionAdapter {
  override fun onChanged(value: T) {
    function.invoke(value)
  }

  override fun getFunctionDelegate(): Function<*> = function

  /**
   * It equals any Observer that is also a FunctionAdapter with an equal delegate; hashCode uses
   * the same function, so equal wrappers hash alike.
   */
  override fun equals(other: Any?): Boolean =
    if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate()
    else false

  override fun hashCode(): Int = function.hashCode()
}
