/*
 * Draws an inline base64 PNG as a Compose Image, sized from a percentage width in the element's
 * styles and from the bitmap's own aspect ratio.
 */
package uk.co.ralvavio.nbrownapp.ui.html

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString

class ImageElement(parent: ElementContainer?, name: String, styles: List<String>, val dataUrl: String?, children: MutableList<HtmlRenderer> = mutableListOf()) : ElementContainer(parent, name, styles, children){

    @Composable
    override fun render(builder: AnnotatedString.Builder?) {
        val widthStyle = styles?.firstOrNull { it.contains("width:") }
        // The split needs at least one whitespace after the colon: "width: 50%" yields "50%",
        // while "width:50%" yields nothing and width falls back to "".
        val width = widthStyle?.split(""":\s+?""".toRegex())?.getOrNull(1) ?: ""
        var modifier: Modifier = Modifier
        // Takes at most three digits before "%", so "50%" fills half the width (0.5).
        Regex("""([0-9]{1,3})%""").find(width)?.let {modifier = modifier.fillMaxWidth((it.groups[1]?.value?.toFloat() ?: 0f) / 100f)}
        // Only PNG data URLs are drawn; any other source, or a null one, renders nothing.
        dataUrl?.takeIf { it.startsWith("data:image/png;base64,") }?.let { dataUrl ->
            val base64 = dataUrl.split(",").get(1)

            val decodedString = Base64.decode(base64, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            val imageBitmap = bitmap.asImageBitmap()

            // Height follows width: a 200×100 bitmap gives a ratio of 2.0, so the image is half as
            // tall as it is wide.
            modifier = modifier.aspectRatio(bitmap.width.toFloat().div(bitmap.height.toFloat()))

            Image(bitmap = imageBitmap,
                contentDescription = null,
                modifier = modifier,
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                alpha = 1.0f)
        }
    }
}
