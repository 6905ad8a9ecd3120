package viewutils

import com.facebook.shimmer.ShimmerFrameLayout

/** Stops each layout's shimmer and removes its placeholder effect, leaving the content it wraps shown. */
fun hideShimmerLayouts(vararg layouts: ShimmerFrameLayout) {
    layouts.forEach {
        it.stopShimmer()
        it.hideShimmer()
    }
}
