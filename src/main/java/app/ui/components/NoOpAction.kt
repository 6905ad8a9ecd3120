package app.ui.components

/**
 * A shared singleton usable wherever a () -> Unit is expected.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // No-op action - does nothing when invoked
    }
}
