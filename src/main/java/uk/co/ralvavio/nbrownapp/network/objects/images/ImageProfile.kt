/*
 * Pairs an image profile name with its pixel width.
 */
package uk.co.ralvavio.nbrownapp.network.objects.images

data class ImageProfile(val name:String, val width:Int) {
    override fun toString(): String {
        return "BauProfile(name=$name, width=$width)"
    }
}
