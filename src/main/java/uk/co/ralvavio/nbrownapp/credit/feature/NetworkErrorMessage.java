/*
 * One shared instance stands for a network error. equals accepts any NetworkErrorMessage and
 * hashCode returns a single constant, so equal objects always share a hash.
 */
package uk.co.ralvavio.nbrownapp.credit.feature;

public final class NetworkErrorMessage extends NonInstantiable {
	
	public static final NetworkErrorMessage INSTANCE = new NetworkErrorMessage();
	
	private NetworkErrorMessage() {
		super();
	}
	
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else {
			if (!(other instanceof NetworkErrorMessage)) {
				return false;
			} else {
				return true;
			}
		}
	}
	
	@Override
	public final int hashCode() {
		return -515941231;
	}
	
	@Override
	public final String toString() {
		return "NetworkErrorMessage";
	}
}
