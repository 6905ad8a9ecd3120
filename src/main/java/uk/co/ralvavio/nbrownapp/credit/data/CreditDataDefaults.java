/*
 * Holds a single instance in INSTANCE, created when the class loads.
 */
package uk.co.ralvavio.nbrownapp.credit.data;

public final  class CreditDataDefaults {
	
	public static final CreditDataDefaults INSTANCE;
	
	private CreditDataDefaults() {
	}
	
	static {
		INSTANCE = new CreditDataDefaults();
	}
}
