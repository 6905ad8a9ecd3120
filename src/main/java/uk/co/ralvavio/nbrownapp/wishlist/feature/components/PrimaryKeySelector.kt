/*
 * Returns an option's colour as a key; the companion holds one reusable instance.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature.components

class PrimaryKeySelector : Function1<SkuOption, Any> {
    override fun invoke(it: SkuOption): Any {
        return it.colour
    }

    companion object {
       val instance = PrimaryKeySelector()
    }
}
