/*
 * Holds ClickDebounce.Companion and a mutable static long, lastUpdated, which is 0 until assigned.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public final class TimerHolder {
    public static final ClickDebounce.Companion companion = ClickDebounce.Companion;

    public static long lastUpdated;
}
