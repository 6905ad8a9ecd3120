/*
 * Keeps base URL and path apart; createSampleImage returns fixed sample values.
 */
package app.di

class ImageUrl(
    val baseUrl: String,
    val path: String
) {
    companion object {
        fun createSampleImage(): ImageUrl {
            return ImageUrl(
                baseUrl = "https://example.com",
                path = "image.jpg"
            )
        }
    }
}
