/*
 * A content-type function that returns null for every item.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

internal object NullResultLambda : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        return null
    }
}
