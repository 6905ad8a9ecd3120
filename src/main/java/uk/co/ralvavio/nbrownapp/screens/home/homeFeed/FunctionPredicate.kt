/*
 * Exposes a Kotlin boolean function as a Java Predicate, such as the one removeIf takes.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import java.util.function.Predicate

class FunctionPredicate<T>(val function: (T) -> Boolean, val kind: Int) : Predicate<T> {
    override fun test(t: T): Boolean {
        return function(t)
    }
}
