package uk.co.ralvavio.nbrownapp.network.objects.cms

import java.io.Serializable
import vf.c_2

/**
 * Unlike the other fields, product defaults to an empty string rather than null.
 */
data class Page constructor(
	@c_2("children") var children: List<Page>? = null,
	@c_2("content") val content: String? = null,
	@c_2("deeplink") val deeplink: String? = null,
	@c_2("environmentId") val environmentId: Int? = null,
	@c_2("id") val id: Int? = null,
	@c_2("isSecure") val isSecure: Boolean? = null,
	@c_2("isVisible") val isVisible: Boolean? = null,
	@c_2("order") val order: Int? = null,
	@c_2("pageType") val pageType: String? = null,
	@c_2("parentId") val parentId: Int? = null,
	@c_2("shopTheLookId") val shopTheLookId: Int? = null,
	@c_2("title") val title: String? = null,
	@c_2("url") val url: String? = null,
	@c_2("product") var product: String = "",
	@c_2("visibilityOptions") val visibilityOptions: VisibilityOptions? = null
) : Serializable {
	companion object {
		/**
		 * Returns a new Page with every field of page except content and pageType. Arguments are
		 * positional, so this list must follow any change to the constructor's field order.
		 */
		fun copyWithContentAndPageType(page: Page, content: String?, pageType: String?) = Page(
				page.children,
				content,
				page.deeplink,
				page.environmentId,
				page.id,
				page.isSecure,
				page.isVisible,
				page.order,
				pageType,
				page.parentId,
				page.shopTheLookId,
				page.title,
				page.url,
				page.product,
				page.visibilityOptions
		)
	}
}
