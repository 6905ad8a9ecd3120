package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress;

import androidx.compose.runtime.internal.d_2;
import composelambda.ComposableLambdas;

/**
 * Holds eight instances in public static fields, all created when the class first loads. With no
 * static block here, every instance built is kept.
 */
public final class ManualAddressComposables {
    public static final ManualAddressComposables INSTANCE = new ManualAddressComposables();
    public static final d_2 problemWithAddressMessage = ComposableLambdas.composableLambdaInstance(466469937, ProblemWithAddressMessageContent.INSTANCE, false);
    public static final d_2 houseNumberLabel = ComposableLambdas.composableLambdaInstance(1981558170, HouseNumberLabel.INSTANCE, false);
    public static final d_2 houseNameLabel = ComposableLambdas.composableLambdaInstance(-1420272047, HouseNameLabel.INSTANCE, false);
    public static final d_2 flatNumberLabel = ComposableLambdas.composableLambdaInstance(726294418, FlatNumberLabel.INSTANCE, false);
    public static final d_2 streetLabel = ComposableLambdas.composableLambdaInstance(-1422106413, StreetLabel.INSTANCE, false);
    public static final d_2 addressLine2Label = ComposableLambdas.composableLambdaInstance(724460052, AddressLine2Label.INSTANCE, false);
    public static final d_2 townOrCityLabel = ComposableLambdas.composableLambdaInstance(-1423940779, TownOrCityLabel.INSTANCE, false);
    public static final d_2 postcodeLabel = ComposableLambdas.composableLambdaInstance(722625686, PostcodeLabel.INSTANCE, false);
}
