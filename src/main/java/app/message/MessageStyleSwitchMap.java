/*
 * Maps each MessageStyle ordinal to a case number (ALERT 1, FULLSCREEN 2, INTERSTITIAL 3) for
 * switching on a style; every other style keeps 0. Each assignment catches NoSuchFieldError, so a
 * constant missing at runtime leaves its slot at 0 instead of failing class initialization.
 */
package app.message;

import sg.MessageStyle;

public abstract class MessageStyleSwitchMap {

    public static final int[] $SwitchMap$sg$MessageStyle = new int[MessageStyle.values().length];

    static {
        try {
            $SwitchMap$sg$MessageStyle[MessageStyle.ALERT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$sg$MessageStyle[MessageStyle.FULLSCREEN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$sg$MessageStyle[MessageStyle.INTERSTITIAL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
