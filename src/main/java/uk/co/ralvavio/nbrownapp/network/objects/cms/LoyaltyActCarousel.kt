/*
 * Serializable carousel content: image strings, title texts, alt text and a button link with
 * label, all optional.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

import java.io.Serializable

data class LoyaltyActCarousel(
    val images: List<String> = emptyList(),
    val title: String? = null,
    val subtitle: String? = null,
    val altText: String? = null,
    val buttonUrl: String? = null,
    val buttonText: String? = null
): Serializable
