package uk.co.ralvavio.nbrownapp.core.analytics;

public final class OtherAmountEvent extends PaymentAmountOption {
    public static final OtherAmountEvent INSTANCE = new OtherAmountEvent();

    private OtherAmountEvent() {
        // Singleton with an empty second argument; only its label tells it apart.
        super("Other amount", "", null);
    }
}
