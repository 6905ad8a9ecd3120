/*
 * Lays out a button's inner content as a row: the title text first, then an image when icon is not
 * null. The constructor fields are captured once and read on every invoke, which receives the row
 * scope, the composer and a flag word. The composer is cast to c1_2 at each use, so any other
 * Composer implementation fails with ClassCastException.
 */
package uk.co.ralvavio.nbrownapp.ui.components.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.c3_2
import androidx.compose.foundation.layout.m3_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.w_2
import androidx.compose.material.ec_2
import androidx.compose.material.o6_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.e5_2
import androidx.compose.runtime.n6_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.q0_2
import androidx.compose.ui.text.c2_2
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.p_2
import androidx.compose.ui.text.style.t_2
import components.Composables
import functions.TriFunction
import kotlin.jvm.internal.Lambda
import uk.co.ralvavio.nbrownapp.ui.theming.FontSizes
import units.TextSize
import util.ComposeUtils

/**
 * dirty is a caller flag word, and only its 0x2, 0x4 and 0x8 bits are used, in the text call.
 */
class ButtonContentLambda(
    private val textPadding: PaddingValues?,
    private val title: String,
    private val titleSize: TextSize?,
    private val dirty: Int,
    private val icon: Painter?
) : Lambda<Unit>(3), TriFunction<n3_2, Composer, Int, Unit> {
    override fun invoke(button: n3_2, composer: Composer, flags: Int) {
        // Content is built unless flags masked with 0x51 is exactly 0x10 and D() returns true. For
        // example, flags 0x12 masks to 0x10 and so consults D(), while 0x11 masks to 0x11 and
        // always builds.
        if ((flags and 0x51) == 16 && (composer as c1_2).D()) {
            (composer as c1_2).Y()
        } else {
            val alignment = androidx.compose.ui.a_2.k
            var padding = textPadding
            // A null textPadding becomes 24 horizontal and 16 vertical, passed in horizontal,
            // vertical, horizontal, vertical order; a given padding replaces this default
            // entirely.
            if (padding == null) {
                val horizontal = 24f
                val vertical = 16f
                padding = c3_2(horizontal, vertical, horizontal, vertical, null)
            }
            // The row starts from the bare Modifier, so only the padding shapes it here.
            val rowModifier = androidx.compose.foundation.layout.b_2.o(Modifier, padding)
            val text = title
            val size = titleSize
            val dirtyFlags = dirty
            val painter = icon
            val composerImpl = composer as c1_2
            // Inlined row: measure policy, layout node and its content
            composerImpl.f0(693286680)
            val measurePolicy = m3_2.a(w_2.b, alignment, composerImpl)
            composerImpl.f0(-1323940314)
            val localMap = composerImpl.p()
            val factory = androidx.compose.ui.node.q_2.b
            val content = q0_2.l(rowModifier)
            // If the applier check fails, throwInvalidApplier runs, and should it return, a
            // NullPointerException is thrown, so the row is never built.
            if (composerImpl.b !is androidx.compose.runtime.e_2) {
                ComposeUtils.throwInvalidApplier()
                throw NullPointerException()
            }
            composerImpl.i0()
            if (composerImpl.N) {
                composerImpl.o(factory)
            } else {
                composerImpl.t0()
            }
            n6_2.a(composerImpl, measurePolicy, androidx.compose.ui.node.q_2.e)
            n6_2.a(composerImpl, localMap, androidx.compose.ui.node.q_2.d)
            android.support.v4.media.e_2.z(0, content, e5_2.a(composerImpl), composerImpl, 2058660585)
            // A null titleSize falls back to FontSizes.buttonText.
            val fontSize: Long = if (size != null) {
                size.value
            } else {
                FontSizes.buttonText
            }
            val fontWeight = FontWeight.t0
            // Line height stays at 24 whatever font size was chosen.
            val lineHeight = Composables.intToSp(24)
            val lineHeightStyle = t_2(p_2.d, 0, null)
            // Only the 0xe bits of dirty are forwarded, with 0x30000 added; for example, dirty
            // 0x1F gives 0x3000E.
            ec_2.b(text, null, 0L, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                c2_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, lineHeight,
                    null, null, lineHeightStyle, null, null, 3604479, null), composerImpl, (dirtyFlags and 0xe) or 0x30000, 0, 65494)
            composerImpl.f0(-1917065444)
            // No image is emitted for a null icon, which leaves the text alone in the row.
            if (painter != null) {
                o6_2.a(painter, null, androidx.compose.foundation.layout.b_2.r(Modifier, 16f, 0.0f, 2), 0L, composerImpl, 440, 8)
            }
            android.support.v4.media.e_2.B(composerImpl, false, false, true, false)
            composerImpl.v(false)
        }
    }
}
