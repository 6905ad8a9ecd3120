package uk.co.ralvavio.nbrownapp.network.objects.cms

/**
 * Sorts "include" first, then "exclude", then any other priority; equal priorities compare as 0.
 */
object IncludeExcludeComparator : Comparator<PromoBanner2> {
    override fun compare(a: PromoBanner2, b: PromoBanner2): Int {
        return when {
            a.priority == b.priority -> 0
            a.priority == "include" -> -1
            b.priority == "include" -> 1
            a.priority == "exclude" -> -1
            b.priority == "exclude" -> 1
            else -> 1
        }
    }
}
