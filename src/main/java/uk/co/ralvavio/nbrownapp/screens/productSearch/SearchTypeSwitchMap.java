package uk.co.ralvavio.nbrownapp.screens.productSearch;

// Mapeia os ordinais de SearchType para os casos de switch.
public abstract class SearchTypeSwitchMap {
    public static final int[] $SwitchMap$uk$co$ralvavio$nbrownapp$screens$productSearch$SearchType;

    static {
        // Indexed by ordinal: PREDICTIVE_SEARCH maps to 1, every other constant stays 0.
        int[] ordinals = new int[SearchType.values().length];
        try {
            ordinals[SearchType.PREDICTIVE_SEARCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$uk$co$ralvavio$nbrownapp$screens$productSearch$SearchType = ordinals;
    }
}
