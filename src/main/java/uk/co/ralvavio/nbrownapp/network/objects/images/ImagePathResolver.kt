/*
 * Turns backend image paths into full URLs on one of two configured hosts, inserting a
 * size-profile directory when the filename lacks one. buildUrl adds plp_full_width_1,
 * buildUrlWithSize adds a segment the caller gives, and pickSizedUrl chooses a profile from the
 * width table by requested pixels. Each passes http(s) URLs through unchanged and otherwise keeps
 * only the text after the last slash. devBaseUrl and baseUrl are mutable, so results follow
 * whichever hosts were last assigned.
 */
package uk.co.ralvavio.nbrownapp.network.objects.images

import java.util.Locale
import uk.co.ralvavio.nbrownapp.dev.BackendTarget
import uk.co.ralvavio.nbrownapp.dev.DevFlags as DebugFlags
import uk.co.ralvavio.nbrownapp.dev.TestToolsSettings

class ImagePathResolver(val width:Int) : ImageUrlProvider {
    /**
     * Kept in ascending width order because pickSizedUrl binary-searches it by width. Widths 210,
     * 290, 414, 517 and 1764 repeat, so an exact search for one of them may land on either profile
     * of that width.
     */
    val profiles = listOf(
            ImageProfile("tabletthumbzoom", 77),
            ImageProfile("thumb", 103),
            ImageProfile("mobile_thumb_x1", 136),
            ImageProfile("large", 192),
            ImageProfile("mobile_carousel_main_product_x1", 210),
            ImageProfile("carousel_main_product", 210),
            ImageProfile("mobile_large_x1", 225),
            ImageProfile("plp_full_width_1", 267),
            ImageProfile("mobile_thumb_x2", 272),
            ImageProfile("mobile_quickview_main_product_x1", 290),
            ImageProfile("quickview_main_product", 290),
            ImageProfile("mobile_product_details_x1", 300),
            ImageProfile("plp_full_width_2", 356),
            ImageProfile("mobile_thumb_x3", 408),
            ImageProfile("huge", 414),
            ImageProfile("mobile_huge_x1", 414),
            ImageProfile("mobile_carousel_main_product_x2", 420),
            ImageProfile("mobile_large_x2", 450),
            ImageProfile("main_product", 517),
            ImageProfile("mobile_main_product_x1", 517),
            ImageProfile("mobile_quickview_main_product_x2", 580),
            ImageProfile("mobile_product_details_x2", 600),
            ImageProfile("mobile_huge_x2", 828),
            ImageProfile("mobile_main_product_x2", 1034),
            ImageProfile("mobile_huge_x3", 1241),
            ImageProfile("desktopzoom", 1764),
            ImageProfile("smartphonezoom", 1764),
            ImageProfile("tabletzoom", 1764))

    /**
     * devBaseUrl serves buildUrlWithSize and pickSizedUrl in every build; baseUrl serves buildUrl
     * in release builds and in debug builds targeting PROD_BFFPROD or NCFP.
     */
    var devBaseUrl: String = ""
    var baseUrl: String = ""

    override fun buildUrl(path: String): String {

        // Full image web URLs are returned unchanged
         if (path.lowercase(Locale.ROOT).startsWith("http") ) {
             return path
         }

         val filename = path.substringAfterLast('/')
         val url =

                 if (DebugFlags.isDebugBuild){
                      if (TestToolsSettings.backendTarget == BackendTarget.PROD_BFFPROD ||
                              TestToolsSettings.backendTarget == BackendTarget.NCFP) baseUrl else devBaseUrl
                 }else{
                     baseUrl
                 }

        // Example: "images/abc.jpg" becomes "<url>/plp_full_width_1/abc.jpg", while
        // "x/plp_full_width_1/abc.jpg" or "thumb_abc.jpg" becomes "<url>/abc.jpg", since only the
        // filename is kept.
        if (!path.contains("plp_full_width_1") && !startsWithProfileName(filename))
         return  "$url/plp_full_width_1/$filename"
        else
            return "$url/$filename"  // path already carries a profile size
    }

    /**
     * Unlike buildUrl, always builds on devBaseUrl whatever the build type or backend target; e.g.
     * size "huge" with "a/b.jpg" gives "<devBaseUrl>/huge/b.jpg".
     */
    override fun buildUrlWithSize(path: String, size: String): String {

        // Full image web URLs are returned unchanged
        if (path.lowercase(Locale.ROOT).startsWith("http") ) {
            return path
        }

        val filename = path.substringAfterLast('/')

             // The size test is a substring match over the whole path, directories included, while
             // the profile test only checks the filename's prefix.
             if (!path.contains(size) && !startsWithProfileName(filename))
                return "$devBaseUrl/$size/$filename"
            else
                return "$devBaseUrl/$filename"  // path already carries a profile size


    }

    /**
     * Maps a requested pixel width to the narrowest profile at least that wide, falling back to
     * the widest entry, and returns devBaseUrl/profile/filename.
     */
    fun pickSizedUrl(reqWidth: Int, path_: String): String {

        // Full image web URLs are returned unchanged
        if (path_.lowercase(Locale.ROOT).startsWith("http") ) {
            return path_
        }

        var path = path_.substringAfterLast('/')

        // Drop the profile part before the first '/'
        if (startsWithProfileName(path)&& path.contains("/")) {
            path = path.substring(path.indexOf("/") + 1, path.length)

        }

        // Check if exact match in sizes, then return
        val exactMatch = profiles.binarySearch { it.width.compareTo(reqWidth) }

        // Worked cases: 200 makes binarySearch return -5, so insertion point 4 picks
        // mobile_carousel_main_product_x1 (210); 1500 gives insertion point 25, desktopzoom; 2000
        // gives 28, past the end, so the last entry tabletzoom; 50 gives 0, tabletthumbzoom.
        if (exactMatch < 0) {
            // No exact match found, get closest otherwise match the largest
            val insertionPoint = -(exactMatch + 1)

            // Insertion points of 27 and 28 both end at the last profile, so this test only
            // separates an in-range index from one past the end.
            if (insertionPoint < profiles.size - 1) {
                return devBaseUrl + "/" + profiles.get(insertionPoint).name + "/" + path
            }
            return devBaseUrl + "/" + profiles.last().name + "/" + path
        } else {
            return devBaseUrl+ "/" + profiles.get(exactMatch).name +"/" + path
        }
    }

    // Whether the path begins with one of the known profile names
    fun startsWithProfileName(path: String): Boolean{

        // A plain prefix test in list order, so a filename such as "thumbnail.jpg" counts as
        // already profiled because it begins with "thumb".
        for (profile:ImageProfile in profiles)
        {
            if (path.startsWith(profile.name))
                return true
        }

        return false
    }

    companion object

}
