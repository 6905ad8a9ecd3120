/*
 * Sorts promo banners so "include" comes first, then "exclude", then other priorities; equal or
 * unranked pairs compare as 0.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

object IncludeExcludeComparator : Comparator<PromoBanner> {
    override fun compare(a: PromoBanner, b: PromoBanner): Int {
        return when {
            a.priority == b.priority -> 0
            a.priority == "include" -> -1
            b.priority == "include" -> 1
            a.priority == "exclude" -> -1
            b.priority == "exclude" -> 1
            else -> 0
        }
    }
}
