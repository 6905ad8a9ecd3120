/*
 * No-op see-all handler passed to FilterGroup by the many-items preview.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.filters

internal object PreviewManyItemsOnSeeAll : () -> Unit {
    override fun invoke() { }
}
