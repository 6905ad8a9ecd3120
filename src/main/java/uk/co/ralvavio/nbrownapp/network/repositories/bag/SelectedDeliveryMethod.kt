package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.checkout2.ClickToCollectRequest
import delivery.DeliveryType

/**
 * The cart's chosen delivery, as CartRepository.getSelectedDeliveryMethod reads it.
 */
data class SelectedDeliveryMethod(
    val isClickAndCollect: Boolean,
    val collectionPoint: ClickToCollectRequest?,
    val deliveryType: DeliveryType
)
