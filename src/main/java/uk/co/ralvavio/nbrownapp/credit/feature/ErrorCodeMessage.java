/*
 * Carries one int code, fixed by the constructor and readable through the public final field.
 */
package uk.co.ralvavio.nbrownapp.credit.feature;

public final class ErrorCodeMessage extends NonInstantiable {
	public final int code;
	
	public ErrorCodeMessage(int code) {
		super();
		this.code = code;
	}
}
