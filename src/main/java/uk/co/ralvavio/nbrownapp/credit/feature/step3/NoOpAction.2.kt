package uk.co.ralvavio.nbrownapp.credit.feature.step3

import java.io.Serializable

/**
 * A Serializable callback that does nothing when invoked.
 */
private class NoOpAction : () -> Unit, Serializable {
    override fun invoke() { }
}
