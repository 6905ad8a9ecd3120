/*
 * Copies five drawable resource ids from R.drawable into static int fields when the class loads;
 * the private constructor prevents instances.
 */
package uk.co.ralvavio.nbrownapp.credit.feature;

public final class CreditDrawables {

    public static int anim_plus_minus = R.drawable.anim_plus_minus;
    public static int document_icon_blue = R.drawable.document_icon_blue;
    public static int ic_check_green = R.drawable.ic_check_green;
    public static int ic_phone_blue = R.drawable.ic_phone_blue;
    public static int previous_document_arrow = R.drawable.previous_document_arrow;

    private CreditDrawables() {

    }
}
