/*
 * Creates one shared ComposableLambda at class load from BottomSheetNavHost.INSTANCE through
 * ComposeFunctions.composableLambda, passing a fixed integer key and false.
 */
package uk.co.ralvavio.nbrownapp.credit.feature;

import androidx.compose.runtime.internal.ComposableLambda;
import compose.ComposeFunctions;

public final class CreditComposables {
	
	public static final CreditComposables INSTANCE;
	
	public static final ComposableLambda composableLambda;
	
	static {
		INSTANCE = new CreditComposables();
		composableLambda = ComposeFunctions.composableLambda(
				-464237548,
				BottomSheetNavHost.INSTANCE,
				false
		);
	}
}
