/*
 * Builds two navigation graphs once, at class load, and keeps them as static constants: a credit
 * application flow that starts at step one, and an address bottom sheet flow that starts at the
 * change address destination. Each NavGraph receives, in order, a route string, a start
 * destination, the list of destinations it holds, and an empty list.
 */
package uk.co.ralvavio.nbrownapp.credit.feature;

import kotlin.collections.CollectionsKt;

import uk.co.ralvavio.nbrownapp.credit.feature.destinations.AddAddressDestination;
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ChangeAddressDestination;
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ChangeAddressSheetDestination;
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.CreditApplicationCompleteDestination;
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.CreditDeclinedDestination;
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.CreditNavDestination;
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.CreditStepOneDestination;
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.CreditStepThreeDestination;
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.CreditStepTwoDestination;
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.DateOfBirthDestination;
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ExitConfirmationSheetDestination;
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ManualAddressSheetDestination;
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ManualPreviousAddressSheetDestination;
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.TermsAndConditionsBottomSheetDestination;

public final class CreditDestinations {
	
	public static final CreditDestinations INSTANCE;
	
	public static final NavGraph addressBottomSheetRoute;
	
	public static final NavGraph creditApplicationRoute;
	
	private CreditDestinations() {}
	
	static {
		INSTANCE = new CreditDestinations();
		// Kept in a local because it serves both as the start destination and as one entry in the
		// destination list.
		CreditStepOneDestination instance = CreditStepOneDestination
				.INSTANCE;
		// Route "credit_application" holds ten destinations: the three step screens, date of
		// birth, completion, decline, and four sheets (exit confirmation, manual previous address,
		// terms and conditions, change address).
		creditApplicationRoute = new NavGraph(
				"credit_application",
				instance,
				CollectionsKt.listOf(
						new CreditNavDestination<?>[]{
								DateOfBirthDestination.INSTANCE,
								ExitConfirmationSheetDestination.INSTANCE,
								CreditApplicationCompleteDestination.INSTANCE,
								CreditDeclinedDestination.INSTANCE,
								instance,
								ManualPreviousAddressSheetDestination.INSTANCE,
								TermsAndConditionsBottomSheetDestination.INSTANCE,
								ChangeAddressSheetDestination.INSTANCE,
								CreditStepTwoDestination.INSTANCE,
								CreditStepThreeDestination.INSTANCE
						}
				),
				CollectionsKt.emptyList()
		);
		// Same pattern as above: the start destination also appears in its own graph's list.
		ChangeAddressDestination instance7 = ChangeAddressDestination.INSTANCE;
		// Route "address_bottom_sheet" holds three destinations: add address, change address as
		// the start, and the manual address sheet.
		addressBottomSheetRoute = new NavGraph(
				"address_bottom_sheet",
				instance7,
				CollectionsKt.listOf(
						new CreditNavDestination<?>[]{
								AddAddressDestination.INSTANCE,
								instance7,
								ManualAddressSheetDestination.INSTANCE
						}
				),
				CollectionsKt.emptyList()
		);
	}
}
