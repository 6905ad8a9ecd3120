/*
 * Empty class whose private constructor prevents any instance.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.chooseAmount

class ChooseAmountCompanion private constructor()
