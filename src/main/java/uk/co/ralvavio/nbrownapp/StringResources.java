package uk.co.ralvavio.nbrownapp;

/**
 * String resource ids.
 */
public final class StringResources {

	/**
	 * String id for items_removed
	 */
	public static int items_removed = 0x7f110000;

	/**
	 * String id for see_products
	 */
	public static int see_products = 0x7f110002;
	
	/**
	 * The private constructor keeps this holder of static string ids from being instantiated. Its
	 * fields are non-final, so they cannot be used as switch case labels.
	 */
	private StringResources() {
	}
}
