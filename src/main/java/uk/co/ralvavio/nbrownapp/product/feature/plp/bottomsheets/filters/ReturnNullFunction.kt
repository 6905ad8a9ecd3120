/*
 * Maps any item to null; used as the LazyRow contentType, so every item gets one shared type.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.filters

internal object ReturnNullFunction : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
