/*
 * Contract for turning an image path, optionally with a size, into a URL.
 */
package uk.co.ralvavio.nbrownapp.network.objects.images;

public interface ImageUrlProvider {
    ImageRequestFactory DEFAULT = ImageRequestFactory.INSTANCE;

    String buildUrl(String path);

    String buildUrlWithSize(String path, String size);
}
