// Stand-in for the Bazaarvoice Android SDK's review photo (com.bazaarvoice.bvandroidsdk.Photo), which no registry here
// serves. Gson reads it from the review platform's JSON; the app reads it both as properties and through getters.
package com.bazaarvoice.bvandroidsdk;

import com.google.gson.annotations.SerializedName;

public class Photo {
    @SerializedName("Id")
    private String id;

    @SerializedName("Caption")
    private String caption;

    @SerializedName("Sizes")
    private PhotoContent content = new PhotoContent();

    public String getId() {
        return id;
    }

    public String getCaption() {
        return caption;
    }

    public PhotoContent getContent() {
        return content;
    }

    public static class PhotoContent {
        @SerializedName("thumbnail")
        private PhotoSize thumbnail;

        @SerializedName("normal")
        private PhotoSize normal;

        public String getThumbnailUrl() {
            return thumbnail == null ? null : thumbnail.url;
        }

        public String getNormalUrl() {
            return normal == null ? null : normal.url;
        }
    }

    static class PhotoSize {
        @SerializedName("Url")
        String url;
    }
}
