/*
 * On each call, runs the given producer and casts its result to ViewModelStoreOwner; a null or
 * other type makes the cast throw.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerProducer(
  private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
