package uk.co.ralvavio.nbrownapp;

/**
 * Menu resource ids.
 */
public final class MenuResources {

	/**
	 * Menu id for bottom_nav_menu
	 */
	public static int bottom_nav_menu = 0x7f0f0000;

	/**
	 * Menu id for checkout_toolbar_menu
	 */
	public static int checkout_toolbar_menu = 0x7f0f0001;

	/**
	 * Menu id for default_toolbar_menu
	 */
	public static int default_toolbar_menu = 0x7f0f0002;

	/**
	 * Menu id for legacy_toolbar_menu
	 */
	public static int legacy_toolbar_menu = 0x7f0f0003;
	
	/**
	 * The private constructor keeps this holder of static menu ids from being instantiated. Its
	 * fields are non-final, so they cannot be used as case labels or annotation values, and they
	 * can be reassigned at runtime.
	 */
	private MenuResources() {
	}
}
