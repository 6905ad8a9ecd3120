/*
 * Declares an empty class whose private constructor stops instances being created outside it.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

class RepositoryDefaults private constructor() {}
