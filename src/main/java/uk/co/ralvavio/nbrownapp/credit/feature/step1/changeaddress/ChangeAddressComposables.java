/*
 * Builds composable wrappers for the change-address form once when the class loads. Four of them
 * are public fields, used as a full-name label, a full-name placeholder, a new-address title and a
 * start-typing placeholder. Each wraps a singleton content object under a fixed integer key and is
 * shared by all readers.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress;

import androidx.compose.runtime.internal.d_2;
import composelambda.ComposableLambdas;

public final class ChangeAddressComposables {
    public static final ChangeAddressComposables INSTANCE = new ChangeAddressComposables();
    /**
     * The label and placeholder for the full-name input are separate wrappers, so either can be
     * swapped without touching the other.
     */
    public static final d_2 fullNameLabel = ComposableLambdas.composableLambdaInstance(-498686510, FullNameLabel.INSTANCE, false);
    public static final d_2 enterFullNamePlaceholder = ComposableLambdas.composableLambdaInstance(-669525967, EnterFullNamePlaceholder.INSTANCE, false);
    public static final d_2 newAddressTitle = ComposableLambdas.composableLambdaInstance(910185211, NewAddressTitle.INSTANCE, false);
    /**
     * Wraps StartTypingPlaceholder.INSTANCE and is the last public field set before the static
     * block.
     */
    public static final d_2 startTypingPlaceholder = ComposableLambdas.composableLambdaInstance(-57775718, StartTypingPlaceholder.INSTANCE, false);

    static {
        ComposableLambdas.composableLambdaInstance(-1370957379, ChangeAddressPreviewContent.INSTANCE, false);
        ComposableLambdas.composableLambdaInstance(1968473559, ChangeAddressPreview.INSTANCE, false);
    }
}
