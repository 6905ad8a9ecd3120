/*
 * Gathers four content singletons under one holder. Each static field is read from its type's
 * INSTANCE when this class is first initialised, so the fields refer to those shared objects.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2;

/**
 * Holds the step 2 content lambdas as static fields, each a singleton composable.
 */
public final class Step2ComposableSingletons {
    public static final Step2ComposableSingletons INSTANCE = new Step2ComposableSingletons();

    public static final BottomSheetScaffoldContent firstComposable = BottomSheetScaffoldContent.INSTANCE;

    public static final ErrorTitleContent secondComposable = ErrorTitleContent.INSTANCE;

    public static final ErrorDescriptionContent thirdComposable = ErrorDescriptionContent.INSTANCE;

    public static final TestBottomSheetContent fourthComposable = TestBottomSheetContent.INSTANCE;
}
