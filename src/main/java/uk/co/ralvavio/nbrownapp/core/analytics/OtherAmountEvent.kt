package uk.co.ralvavio.nbrownapp.core.analytics

// Singleton with an empty second argument; only its label tells it apart.
object OtherAmountEvent : PaymentAmountOption("Other amount", "")
