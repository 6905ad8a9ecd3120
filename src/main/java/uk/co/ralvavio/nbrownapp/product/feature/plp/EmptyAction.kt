/*
 * A shared callback object whose invocation does nothing, for slots that require a handler.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

class EmptyAction {
    companion object {
        val instance = EmptyAction()
    }
    operator fun invoke() {
    }
}
