/*
 * Returns an option's size as a key; the companion holds one reusable instance.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature.components

class SecondaryKeySelector : Function1<SkuOption, Any> {
    override fun invoke(it: SkuOption): Any {
        return it.size
    }

    companion object {
       val instance = SecondaryKeySelector()
    }
}
