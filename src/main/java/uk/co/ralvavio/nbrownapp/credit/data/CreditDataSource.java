/*
 * Exposes the shared CreditDataDefaults instance as the interface constant defaults.
 */
package uk.co.ralvavio.nbrownapp.credit.data;

public interface CreditDataSource {
	public static final CreditDataDefaults defaults = CreditDataDefaults.INSTANCE;
}
