/*
 * Enumerates card brands, each pairing a display name with a three-character code string; getCode
 * returns the code and getName the display name.
 */
package app.constants;

public enum CardBrand {
    VISA("Visa", "001"),
    MASTER("Mastercard", "002"),
    AE("American Express", "003"),
    DISCOVER("Discover", "004"),
    DINERS_CLUB("Diners Club", "005"),
    CARTE_BLANCHE("Carte Blanche", "006"),
    JCB("JCB", "007"),
    ENROUTE("Enroute", "014"),
    JAL("JAL", "021"),
    MAESTRO("Maestro", "024"),
    DELTA("Delta", "031"),
    VISA_ELECTRON("Visa Electron", "033"),
    DANKORT("Dankort", "034"),
    CARTES_BANCAIRES("Cartes Bancaires", "036"),
    CARTA_SI("Carta Si", "037"),
    UATP("UATP", "040"),
    MAESTRO_INTERNATIONAL("Maestro (International)", "042"),
    HIPERCARD("Hipercard", "050"),
    AURA("Aura", "051"),
    ELO("Elo", "054"),
    CARNET("Carnet", "058"),
    RUPAY("RuPay", "061"),
    CHINA_UNION_PAY("China UnionPay", "062");

    public static final CardBrandCompanion Companion = new CardBrandCompanion(null);
    private final String code;
    private final String value;

    /**
     * Takes the display name first and the code second, so VISA stores value "Visa" and code
     * "001".
     */
    CardBrand(String value, String code) {
        this.value = value;
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    /**
     * Returns the display text, such as "American Express" for AE, not the enum constant's name().
     */
    public final String getName() {
        return this.value;
    }
}
