/*
 * Declares a member-less class whose private constructor blocks outside instantiation.
 */
package uk.co.ralvavio.nbrownapp.screens.home.zenrimex

class ZenriMexCompanion private constructor() {


}
