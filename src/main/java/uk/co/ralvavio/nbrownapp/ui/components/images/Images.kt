/*
 * Loads an image from a URL with Coil and draws it centred in a lightly tinted box. While the
 * image loads a spinner shows, and on failure a bundled fallback drawable is drawn instead.
 * UrlImage builds the request and painter, then passes the painter's error state to
 * AsyncImageContent, which picks what to draw and writes the file-level errorState flag. UrlImage
 * then reads that flag, the painter state and inspection mode to decide whether to show the
 * spinner.
 */
package uk.co.ralvavio.nbrownapp.ui.components.images

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import uk.co.ralvavio.nbrownapp.ui.components.R

// Shared flag: set once an image has failed to load, suppresses the loading spinner
private val errorState = mutableStateOf(false)

/**
 * Writes errorState during composition as a side effect of choosing what to draw, so each call
 * leaves the flag matching its isError argument.
 */
@Composable
fun AsyncImageContent(
    isError: Boolean,
    asyncImagePainter: AsyncImagePainter,
    contentDescription: String,
    contentScale: ContentScale
) {
    if (isError) {
        errorState.value = true

        // The fallback gets no modifier or contentScale, so it keeps its intrinsic size and is
        // centred by the parent Box.
        Image(
            painter = painterResource(R.drawable.image_not_found),
            contentDescription = contentDescription,
        )
    } else {
        errorState.value = false

        Image(
            modifier = Modifier.fillMaxWidth(),
            painter = asyncImagePainter,
            contentDescription = contentDescription,
            contentScale = contentScale
        )
    }
}

/**
 * Loads an image from [url], showing a progress indicator while loading
 * and a fallback image when loading fails.
 */
@Composable
fun UrlImage(
    url: String,
    contentDescription: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop
) {
    val inspectionMode = LocalInspectionMode.current
    val asyncImagePainter = rememberAsyncImagePainter(
        ImageRequest.Builder(
            context = LocalContext.current
        )
            .data(url)
            .placeholder(
                if (inspectionMode) {
                    // In previews the local preview drawable is used as a placeholder, and at
                    // runtime null leaves no placeholder.
                    LocalContext.current.getDrawable(R.drawable.preview)
                } else {
                    null
                }
            )
            .crossfade(100)
            .build()
    )

    // The background is black at alpha 0x0A, giving a faint grey behind an empty or loading image.
    Box(
        modifier = modifier.background(
            color = Color(0x0A000000),
            shape = RectangleShape
        ),
        contentAlignment = Alignment.Center
    ) {
        // This runs before the spinner check below because it sets the errorState value that the
        // check reads.
        AsyncImageContent(
            isError = asyncImagePainter.state is AsyncImagePainter.State.Error,
            asyncImagePainter = asyncImagePainter,
            contentDescription = contentDescription,
            contentScale = contentScale
        )

        // The spinner shows only while Coil reports Loading, no error is flagged and this is not a
        // preview.
        if (asyncImagePainter.state is AsyncImagePainter.State.Loading
            && !errorState.value
            && !inspectionMode
        ) {
            CircularProgressIndicator()
        }
    }
}
