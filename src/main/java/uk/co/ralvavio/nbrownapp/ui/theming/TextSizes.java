package uk.co.ralvavio.nbrownapp.ui.theming;

import util.ViewUtils;

/**
 * Text sizes converted once through ViewUtils.toSp and kept as longs. Only the shared instance
 * exists.
 */
public final class TextSizes {
    public static final TextSizes instance = new TextSizes();
    public static final long fontSize12 = ViewUtils.toSp(12);
    public static final long fontSize14 = ViewUtils.toSp(14);
    public static final long fontSize16 = ViewUtils.toSp(16);
    public static final long fontSize18 = ViewUtils.toSp(18);
    public static final long fontSize20 = ViewUtils.toSp(20);

    private TextSizes() {
    }
}
