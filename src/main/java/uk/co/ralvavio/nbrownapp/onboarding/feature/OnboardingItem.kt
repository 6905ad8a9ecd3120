/*
 * Holds one onboarding page's title, text, image path and page type, each mapped by Moshi to a
 * required JSON field of the same name.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class OnboardingItem(
    @param:Json(name = "title")
    public val title: String,
    @param:Json(name = "text")
    public val text: String,
    @param:Json(name = "imagePath")
    public val imagePath: String,
    @param:Json(name = "pageType")
    public val pageType: String,
)
