/*
 * A DocumentUiState subtype carrying one immutable boolean set at construction.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3;

public final class FlagEnabledState extends DocumentUiState {
    public final boolean enabled;

    public FlagEnabledState(boolean enabled) {
        this.enabled = enabled;
    }
}
