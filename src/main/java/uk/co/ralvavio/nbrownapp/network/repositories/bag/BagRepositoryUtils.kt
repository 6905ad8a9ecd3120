/*
 * Declares a class that cannot be instantiated and whose companion object is empty.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

class BagRepositoryUtils private constructor() {
    companion object {


    }
}
