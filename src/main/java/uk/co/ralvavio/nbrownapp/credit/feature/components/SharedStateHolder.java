package uk.co.ralvavio.nbrownapp.credit.feature.components;

import androidx.compose.runtime.snapshots.k0_2;

public final class SharedStateHolder {
    public final k0_2 state = new k0_2();
    /**
     * Aliases state, so both fields always hold the same instance.
     */
    public final k0_2 sharedState = state;
}
