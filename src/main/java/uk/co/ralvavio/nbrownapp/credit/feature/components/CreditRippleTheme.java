package uk.co.ralvavio.nbrownapp.credit.feature.components;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material.ripple.RippleTheme;
import androidx.compose.material.ripple.z;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.e1_2;
import androidx.compose.runtime.i1_2;

import uk.co.ralvavio.nbrownapp.ui.theming.AppColors;

public final class CreditRippleTheme implements RippleTheme {

    /**
     * Every call gives the same colour, taken from AppColors.rippleColor. The composer must be a
     * ComposerImpl, or the cast throws ClassCastException.
     */
    @Override
    public final long a(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.f0(56243276);
        e1_2 marker = i1_2.a;
        long color = z.b(AppColors.rippleColor, true);
        composerImpl.v(false);
        return color;
    }

    @Override
    public final RippleAlpha b(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.f0(691374673);
        e1_2 marker = i1_2.a;
        // Alphas in constructor order are dragged 0.24, focused 0.32, hovered 0.12 and pressed
        // 0.32.
        RippleAlpha alpha = new RippleAlpha(0.24f, 0.32f, 0.12f, 0.32f);
        composerImpl.v(false);
        return alpha;
    }
}
