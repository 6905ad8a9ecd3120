package uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets

// Default content type for lazy list items: every item shares the same type.
internal object NullContentTypeLambda : (PdpComponent) -> Any? {
    /**
     * Null for every item puts all components in one shared content type.
     */
    override fun invoke(item: PdpComponent): Any? {
        return null
    }
}
