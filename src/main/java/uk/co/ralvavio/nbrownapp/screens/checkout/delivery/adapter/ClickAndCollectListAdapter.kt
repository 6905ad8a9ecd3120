package uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter

/** The delivery step's collection point list: DeliveryAddressAdapter. */
typealias ClickAndCollectListAdapter = DeliveryAddressAdapter
