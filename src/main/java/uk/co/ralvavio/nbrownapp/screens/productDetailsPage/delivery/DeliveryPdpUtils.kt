/*
 * The private constructor and empty body mean nothing outside can create this class.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

class DeliveryPdpUtils private constructor()
