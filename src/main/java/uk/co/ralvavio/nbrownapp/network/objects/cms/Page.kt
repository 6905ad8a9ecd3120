/*
 * Models a page tree read from JSON by Gson: each page may hold child pages, and its companion
 * builds copies that differ only in content and pageType.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * children and product are var, so they can be reassigned after parsing; product defaults to an
 * empty string rather than null.
 */
data class Page constructor(
	@SerializedName("children") var children: List<Page>? = null,
	@SerializedName("content") val content: String? = null,
	@SerializedName("deeplink") val deeplink: String? = null,
	@SerializedName("environmentId") val environmentId: Int? = null,
	@SerializedName("id") val id: Int? = null,
	@SerializedName("isSecure") val isSecure: Boolean? = null,
	@SerializedName("isVisible") val isVisible: Boolean? = null,
	@SerializedName("order") val order: Int? = null,
	@SerializedName("pageType") val pageType: String? = null,
	@SerializedName("parentId") val parentId: Int? = null,
	@SerializedName("shopTheLookId") val shopTheLookId: Int? = null,
	@SerializedName("title") val title: String? = null,
	@SerializedName("url") val url: String? = null,
	@SerializedName("product") var product: String = "",
	@SerializedName("visibilityOptions") val visibilityOptions: VisibilityOptions? = null
) : Serializable {
	companion object {
		/**
		 * Other fields pass through positionally, so argument order must match the constructor;
		 * children and visibilityOptions are shared with the source page, not copied.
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
