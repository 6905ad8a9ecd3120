/*
 * Holds a singleton and one static value that w_2.l0 builds from SizeGuidePreviewContent.INSTANCE
 * when the class is initialized.
 */
package uk.co.ralvavio.nbrownapp.sizeguide;

import wb.w_2;

public final class SizeGuideComposables {
    public static final SizeGuideComposables INSTANCE = new SizeGuideComposables();

    public static final androidx.compose.runtime.internal.d_2 lambda1 = w_2.l0(1167791334, SizeGuidePreviewContent.INSTANCE, false);
}
