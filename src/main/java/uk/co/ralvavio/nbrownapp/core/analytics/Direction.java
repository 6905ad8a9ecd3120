package uk.co.ralvavio.nbrownapp.core.analytics;

import androidx.compose.foundation.text.d3_2;

/**
 * getValue gives capitalised text, e.g. LEFT yields "Left".
 */
public enum Direction {
    LEFT("Left"),
    RIGHT("Right");

    private final String value;
    private static final fk.a_2 $ENTRIES = d3_2.x1(values());

    Direction(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
