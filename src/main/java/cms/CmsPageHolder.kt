/*
 * Wraps a page and keeps its title, or empty if null, as identifier.
 */
package cms

import uk.co.ralvavio.nbrownapp.network.objects.cms.Page

class CmsPageHolder(
    val cmsPage: Page
) {
    val pageIdentifier: String = cmsPage.title.orEmpty()
}
