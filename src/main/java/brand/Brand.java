/*
 * Fixed table of seven storefront brands, each holding eight strings set once by its constructor
 * and read through getters. Several getters are second names for the same fields, so code using
 * either naming sees identical values. getLogoResId alone does not read a stored field; it maps a
 * brand to an app drawable resource instead.
 */
package brand;

public enum Brand {
    /**
     * Arguments are positional in constructor order: display name, brand name, brand code, trading
     * title, bundle id, loyalty name, base URL, credit account title. Swapping two of them still
     * compiles.
     */
    JACAMO(
            "Northwind",
            "northwind",
            "CGN",
            "CGN",
            "com.example.northwind",
            "Perks",
            "https://www.northwind.example",
            "Northwind Pay"
    ),
    SIMPLYBE(
            "Bluebell",
            "bluebell",
            "DAL",
            "DAL",
            "com.example.bluebell",
            "Perks",
            "https://www.bluebell.example",
            "Pay Bluebell"
    ),
    /**
     * This is the only entry whose loyalty name is something other than Perks.
     */
    JDWILLIAMS(
            "Harbor Lane",
            "harborLane",
            "JDW",
            "JDW",
            "com.example.harborlane",
            "Rewards",
            "https://www.harborlane.example",
            "HL Pay"

    ),
    FASHIONWORLD(
            "Style Hub",
            "styleHub",
            "FW",
            "FW",
            "com.example.stylehub",
            "Perks",
            "https://www.stylehub.example",
            "SH Pay"
    ),
    /**
     * This is the only entry whose brand code (IHM) and trading title (DER) differ, so
     * getBrandCode and getBrandSlug return different values only here.
     */
    HOMEESSENTIALS(
            "Hearth Goods",
            "hearthGoods",
            "IHM",
            "DER",
            "com.example.hearthgoods",
            "Perks",
            "https://www.hearthgoods.example",
            "Hearth Pay"
    ),
    AMBROSEWILSON(
            "Meadow Row",
            "meadowRow",
            "AWL",
            "AWL",
            "com.example.meadowrow",
            "Perks",
            "https://www.meadowrow.example",
            "Meadow Pay"
    ),
    OXENDALES(
            "Riverstone",
            "riverstone",
            "OXI",
            "OXI",
            "com.example.riverstone",
            "Perks",
            "https://www.riverstone.example",
            "Riverstone"
    );

    private final String displayName;
    private final String brandName;
    private final String brandCode;
    private final String tradingTitle;
    private final String brandBundleId;
    private final String loyaltyName;
    private final String brandBaseUrl;
    private final String creditAccountTitle;

    /**
     * Each field is assigned once here and never changed, so a brand's values stay fixed for the
     * life of the process.
     */
    Brand(String displayName,
          String brandName,
          String brandCode,
          String tradingTitle,
          String brandBundleId,
          String loyaltyName,
          String brandBaseUrl,
          String creditAccountTitle) {
        this.displayName = displayName;
        this.brandName = brandName;
        this.brandCode = brandCode;
        this.tradingTitle = tradingTitle;
        this.brandBundleId = brandBundleId;
        this.loyaltyName = loyaltyName;
        this.brandBaseUrl = brandBaseUrl;
        this.creditAccountTitle = creditAccountTitle;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandCode() {
        return brandCode;
    }

    /** The brand's header logo, ic_main_logo_<brand code>. */
    public int getLogoResId() {
        // Each brand is matched by constant. OXENDALES and any constant added later fall to
        // default and get the oxi logo, so a new brand needs its own case.
        switch (this) {
            case JACAMO: return uk.co.ralvavio.nbrownapp.R.drawable.ic_main_logo_cgn;
            case SIMPLYBE: return uk.co.ralvavio.nbrownapp.R.drawable.ic_main_logo_dal;
            case JDWILLIAMS: return uk.co.ralvavio.nbrownapp.R.drawable.ic_main_logo_jdw;
            case FASHIONWORLD: return uk.co.ralvavio.nbrownapp.R.drawable.ic_main_logo_fw;
            case HOMEESSENTIALS: return uk.co.ralvavio.nbrownapp.R.drawable.ic_main_logo_ihm;
            case AMBROSEWILSON: return uk.co.ralvavio.nbrownapp.R.drawable.ic_main_logo_awl;
            default: return uk.co.ralvavio.nbrownapp.R.drawable.ic_main_logo_oxi;
        }
    }

    public String getTradingTitle() {
        return tradingTitle;
    }

    public String getBrandBaseUrl() {
        return brandBaseUrl;
    }

    public String getCreditAccountTitle() {
        return creditAccountTitle;
    }

    public String getBrandBundleId() {
        return brandBundleId;
    }

    public String getLoyaltyName() {
        return loyaltyName;
    }

    // The names the brand helpers read the same values under.
    public String code() {
        return brandCode;
    }

    /**
     * Returns the same value as getDisplayName. getBrandTagline below also returns it, so label
     * and tagline never differ.
     */
    public String getBrandLabel() {
        return displayName;
    }

    public String getBrandTagline() {
        return displayName;
    }

    public String getBrandAlias() {
        return brandName;
    }

    /**
     * Returns the trading title, not the brand code: for HOMEESSENTIALS this gives DER where
     * code() gives IHM.
     */
    public String getBrandSlug() {
        return tradingTitle;
    }

    public String getLoyaltyProgramName() {
        return loyaltyName;
    }

    /**
     * Returns the bundle id string, for example com.example.riverstone for OXENDALES.
     */
    public String getPackageName() {
        return brandBundleId;
    }
}
