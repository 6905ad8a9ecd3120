/*
 * Maps a breadcrumb to its name, used as the option's label.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import network.objects.searchservice.Breadcrumbs

class FilterOptionLabelSelector : Function1<Breadcrumbs, CharSequence> {
    override fun invoke(breadcrumb: Breadcrumbs) = breadcrumb.name
}
