/*
 * Lays out a text-style button's content as a row: the title in titleColor with the given weight,
 * then an image when icon is not null. Unlike ButtonContentLambda, this row uses fixed 24f and 16f
 * padding, always uses FontSizes.buttonText as the size, and passes a constant -0.25 through
 * doubleToSp. The composer must be a c1_2, or the casts throw ClassCastException.
 */
package uk.co.ralvavio.nbrownapp.ui.components.buttons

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
import androidx.compose.ui.text.font.FontWeight
import components.Composables
import functions.TriFunction
import kotlin.jvm.internal.Lambda
import uk.co.ralvavio.nbrownapp.ui.theming.FontSizes
import util.ComposeUtils

/**
 * A null fontWeight is passed straight to the text call, and dirty feeds only its flag argument.
 */
class TextButtonContentLambda(
    private val title: String,
    private val titleColor: Long,
    private val fontWeight: FontWeight?,
    private val dirty: Int,
    private val icon: Painter?
) : Lambda<Unit>(3), TriFunction<n3_2, Composer, Int, Unit> {
    override fun invoke(button: n3_2, composer: Composer, flags: Int) {
        // This uses the same test as ButtonContentLambda: content is built unless flags and 0x51
        // equals 0x10 and D() is true.
        if ((flags and 0x51) == 16 && (composer as c1_2).D()) {
            (composer as c1_2).Y()
        } else {
            val alignment = androidx.compose.ui.a_2.k
            // This 16f is the second row padding value and also goes into the icon's modifier, so
            // changing it affects both.
            val padding = 16f
            val rowModifier = androidx.compose.foundation.layout.b_2.q(Modifier, 24f, padding)
            val text = title
            val color = titleColor
            val weight = fontWeight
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
            // A failed applier check ends in throwInvalidApplier or a NullPointerException, so the
            // row is never built.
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
            // Dirty bits are moved into the text flags as follows: the 0xe bits stay in place, the
            // 0x1C00 bits shift down three into 0x380, and the 0x380 bits shift up nine into
            // 0x70000, with 0xC00000 always added. For example, dirty 0x80 gives 0xC10000.
            ec_2.b(text, null, color, FontSizes.buttonText, null, weight, null, Composables.doubleToSp(-0.25), null, null,
                0L, 0, false, 0, 0, null, null, composerImpl,
                (dirtyFlags and 0xe) or 0xc00000 or ((dirtyFlags shr 3) and 0x380) or ((dirtyFlags shl 9) and 0x70000), 0,
                130898)
            composerImpl.f0(-1317509548)
            // The icon receives an empty string here instead of the null used in
            // ButtonContentLambda.
            if (painter != null) {
                o6_2.a(painter, "", androidx.compose.foundation.layout.b_2.r(Modifier, padding, 0.0f, 2), 0L, composerImpl, 440, 8)
            }
            android.support.v4.media.e_2.B(composerImpl, false, false, true, false)
            composerImpl.v(false)
        }
    }
}
