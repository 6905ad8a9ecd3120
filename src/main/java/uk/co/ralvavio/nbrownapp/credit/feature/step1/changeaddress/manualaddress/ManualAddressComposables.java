/*
 * Keeps the message and field labels of the manual address form as shared ComposableLambda values.
 * Each is built once at class load through the Compose runtime's composableLambdaInstance, with a
 * fixed key, the tracked flag set to false and a singleton block. Static final fields mean every
 * reader gets the same instance.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ManualAddressComposables {
    public static final ManualAddressComposables INSTANCE = new ManualAddressComposables();
    /**
     * Arguments go in the order key, tracked flag, block, which differs from the ComposableLambdas
     * helper used by the sibling holders.
     */
    public static final ComposableLambda problemWithAddressMessage = ComposableLambdaKt.composableLambdaInstance(466469937, false, ProblemWithAddressMessageContent.INSTANCE);
    public static final ComposableLambda houseNumberLabel = ComposableLambdaKt.composableLambdaInstance(1981558170, false, HouseNumberLabel.INSTANCE);
    public static final ComposableLambda houseNameLabel = ComposableLambdaKt.composableLambdaInstance(-1420272047, false, HouseNameLabel.INSTANCE);
    /**
     * Flat number has its own label, separate from the house number and house name labels above.
     */
    public static final ComposableLambda flatNumberLabel = ComposableLambdaKt.composableLambdaInstance(726294418, false, FlatNumberLabel.INSTANCE);
    public static final ComposableLambda streetLabel = ComposableLambdaKt.composableLambdaInstance(-1422106413, false, StreetLabel.INSTANCE);
    public static final ComposableLambda addressLine2Label = ComposableLambdaKt.composableLambdaInstance(724460052, false, AddressLine2Label.INSTANCE);
    public static final ComposableLambda townOrCityLabel = ComposableLambdaKt.composableLambdaInstance(-1423940779, false, TownOrCityLabel.INSTANCE);
    /**
     * Postcode is the last of the eight wrappers, which are initialised in declaration order.
     */
    public static final ComposableLambda postcodeLabel = ComposableLambdaKt.composableLambdaInstance(722625686, false, PostcodeLabel.INSTANCE);
}
