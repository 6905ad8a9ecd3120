/*
 * Content type function that gives every item the same null content type.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

object NullContentTypeProvider : Function1<Any, Any?> {
    override fun invoke(any: Any): Any? = null
}
