/*
 * A shared callback object; invoking it has no effect at all.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

class NoOpCallback {
    companion object {
        val instance = NoOpCallback()
    }
    operator fun invoke() {
    }
}
