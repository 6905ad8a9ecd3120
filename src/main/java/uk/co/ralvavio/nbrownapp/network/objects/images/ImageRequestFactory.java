/*
 * Builds an ImagePathResolver from the shared configuration. It uses the loaded model's image
 * server base, a base URL that BaseUrlManager picks given the test override image URL, and the
 * device screen width in pixels. Each create() call returns a new resolver.
 */
package uk.co.ralvavio.nbrownapp.network.objects.images;

import android.content.res.Resources;

import app.config.BaseUrlManager;
import app.config.ConfigSingletonHolder;
import app.config.ConfigurationModel;
import uk.co.ralvavio.nbrownapp.dev.TestEnvironmentOverrides;

public final class ImageRequestFactory {
    public static final ImageRequestFactory INSTANCE = new ImageRequestFactory();

    private ImageRequestFactory() {
    }

    public static ImagePathResolver create() {
        ConfigurationModel config = ConfigSingletonHolder.getSharedInstance().config;
        String imageServerBase;
        if (config != null) {
            imageServerBase = config.getImageServerBase();
        } else {
            imageServerBase = null;
        }
        // A missing configuration or image base becomes an empty string, so setDevBaseUrl never
        // receives null from here.
        String devBaseUrl = imageServerBase == null ? "" : imageServerBase;
        BaseUrlManager baseUrlManager = ConfigSingletonHolder.getSharedInstance();
        String baseUrl = baseUrlManager.getBaseUrl(TestEnvironmentOverrides.INSTANCE.getOverrideImageUrl());
        // Resources.getSystem() gives system-wide display metrics that do not depend on any
        // Activity or window.
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        ImagePathResolver resolver = new ImagePathResolver(widthPixels);
        resolver.setDevBaseUrl(devBaseUrl);
        resolver.setBaseUrl(baseUrl);
        return resolver;
    }
}
