package uk.co.ralvavio.nbrownapp.credit.feature.step1;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table for switching over lifecycle events; missing constants are skipped.
public abstract class OnResumeSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Only ON_RESUME is given a value (1). Every other event's slot stays 0.
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
