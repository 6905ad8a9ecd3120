package uk.co.ralvavio.nbrownapp;

/**
 * Style resource ids.
 */
public final class StyleResources {

	/**
	 * Style id for AppTheme
	 */
	public static int AppTheme = 0x7f140009;

	/**
	 * Style id for AppTheme_AppBarOverlay
	 */
	public static int AppTheme_AppBarOverlay = 0x7f14000a;

	/**
	 * Style id for AppTheme_Splash
	 */
	public static int AppTheme_Splash = 0x7f14000b;

	/**
	 * Style id for BottomSheet
	 */
	public static int BottomSheet = 0x7f140124;

	/**
	 * Style id for BottomSheetCloseTile
	 */
	public static int BottomSheetCloseTile = 0x7f140125;

	/**
	 * Style id for BottomSheetDialogTheme
	 */
	public static int BottomSheetDialogTheme = 0x7f140126;

	/**
	 * Style id for BottomSheetTitleCloseButton
	 */
	public static int BottomSheetTitleCloseButton = 0x7f140127;

	/**
	 * Style id for CloseTile
	 */
	public static int CloseTile = 0x7f14012e;

	/**
	 * Style id for CustomSearchView
	 */
	public static int CustomSearchView = 0x7f14012f;

	/**
	 * Style id for NBAlertDialog
	 */
	public static int NBAlertDialog = 0x7f140168;

	/**
	 * Style id for NBAlertDialog_White
	 */
	public static int NBAlertDialog_White = 0x7f140169;

	/**
	 * Style id for NBButton
	 */
	public static int NBButton = 0x7f14016a;

	/**
	 * Style id for NBButton_12_Blue_MinHeight32
	 */
	public static int NBButton_12_Blue_MinHeight32 = 0x7f14016b;

	/**
	 * Style id for NBButton_12_Grey100_Rounded_Bordered_MinHeight32
	 */
	public static int NBButton_12_Grey100_Rounded_Bordered_MinHeight32 = 0x7f14016c;

	/**
	 * Style id for NBButton_12_White_Rounded_Bordered_MinHeight32
	 */
	public static int NBButton_12_White_Rounded_Bordered_MinHeight32 = 0x7f14016d;

	/**
	 * Style id for NBButton_Alert
	 */
	public static int NBButton_Alert = 0x7f14016e;

	/**
	 * Style id for NBButton_Black
	 */
	public static int NBButton_Black = 0x7f14016f;

	/**
	 * Style id for NBButton_Black_Rounded
	 */
	public static int NBButton_Black_Rounded = 0x7f140170;

	/**
	 * Style id for NBButton_Blue
	 */
	public static int NBButton_Blue = 0x7f140171;

	/**
	 * Style id for NBButton_Blue_MinHeight32
	 */
	public static int NBButton_Blue_MinHeight32 = 0x7f140172;

	/**
	 * Style id for NBButton_Blue_Rounded
	 */
	public static int NBButton_Blue_Rounded = 0x7f140173;

	/**
	 * Style id for NBButton_Email_Address_Button
	 */
	public static int NBButton_Email_Address_Button = 0x7f140174;

	/**
	 * Style id for NBButton_Green
	 */
	public static int NBButton_Green = 0x7f140175;

	/**
	 * Style id for NBButton_Green_Rounded
	 */
	public static int NBButton_Green_Rounded = 0x7f140176;

	/**
	 * Style id for NBButton_Grey100_Rounded_Bordered
	 */
	public static int NBButton_Grey100_Rounded_Bordered = 0x7f140177;

	/**
	 * Style id for NBButton_Transparent
	 */
	public static int NBButton_Transparent = 0x7f140178;

	/**
	 * Style id for NBButton_White_Bordered
	 */
	public static int NBButton_White_Bordered = 0x7f140179;

	/**
	 * Style id for NBButton_White_Rounded
	 */
	public static int NBButton_White_Rounded = 0x7f14017a;

	/**
	 * Style id for NBButton_White_Rounded_Bordered
	 */
	public static int NBButton_White_Rounded_Bordered = 0x7f14017b;

	/**
	 * Style id for NBCheckbox_16_Blue
	 */
	public static int NBCheckbox_16_Blue = 0x7f14017c;

	/**
	 * Style id for NBCheckbox_16_Blue_NonBold
	 */
	public static int NBCheckbox_16_Blue_NonBold = 0x7f14017d;

	/**
	 * Style id for NBDenseOutlineBoxTextInputLayout
	 */
	public static int NBDenseOutlineBoxTextInputLayout = 0x7f14017e;

	/**
	 * Style id for NBFont
	 */
	public static int NBFont = 0x7f14017f;

	/**
	 * Style id for NBMenuItem
	 */
	public static int NBMenuItem = 0x7f140180;

	/**
	 * Style id for NBOutlineBoxTextInputEditText
	 */
	public static int NBOutlineBoxTextInputEditText = 0x7f140181;

	/**
	 * Style id for NBOutlineBoxTextInputLayout
	 */
	public static int NBOutlineBoxTextInputLayout = 0x7f140182;

	/**
	 * Style id for NBPlpFab
	 */
	public static int NBPlpFab = 0x7f140183;

	/**
	 * Style id for NBPlpOval
	 */
	public static int NBPlpOval = 0x7f140184;

	/**
	 * Style id for NBPlpOvalLeft
	 */
	public static int NBPlpOvalLeft = 0x7f140185;

	/**
	 * Style id for NBPlpOvalRight
	 */
	public static int NBPlpOvalRight = 0x7f140186;

	/**
	 * Style id for NBPrimaryEditText
	 */
	public static int NBPrimaryEditText = 0x7f140187;

	/**
	 * Style id for NBRadioButton_16
	 */
	public static int NBRadioButton_16 = 0x7f140188;

	/**
	 * Style id for NBSelectorButton
	 */
	public static int NBSelectorButton = 0x7f140189;

	/**
	 * Style id for NBSelectorButton_16_Blue_Grey100_Bold
	 */
	public static int NBSelectorButton_16_Blue_Grey100_Bold = 0x7f14018a;

	/**
	 * Style id for NBSelectorButton_16_Blue_White_Bold
	 */
	public static int NBSelectorButton_16_Blue_White_Bold = 0x7f14018b;

	/**
	 * Style id for NBSpinner
	 */
	public static int NBSpinner = 0x7f14018c;

	/**
	 * Style id for NBTab_Text_Title_Text_appearance
	 */
	public static int NBTab_Text_Title_Text_appearance = 0x7f14018d;

	/**
	 * Style id for NBTextView
	 */
	public static int NBTextView = 0x7f14018e;

	/**
	 * Style id for NBTextView_10_DarkGrey_Bold
	 */
	public static int NBTextView_10_DarkGrey_Bold = 0x7f14018f;

	/**
	 * Style id for NBTextView_12
	 */
	public static int NBTextView_12 = 0x7f140190;

	/**
	 * Style id for NBTextView_12_Blue_Bold
	 */
	public static int NBTextView_12_Blue_Bold = 0x7f140191;

	/**
	 * Style id for NBTextView_12_Bold
	 */
	public static int NBTextView_12_Bold = 0x7f140192;

	/**
	 * Style id for NBTextView_12_DarkGrey
	 */
	public static int NBTextView_12_DarkGrey = 0x7f140193;

	/**
	 * Style id for NBTextView_12_DarkGrey_Bold
	 */
	public static int NBTextView_12_DarkGrey_Bold = 0x7f140194;

	/**
	 * Style id for NBTextView_12_Grey
	 */
	public static int NBTextView_12_Grey = 0x7f140195;

	/**
	 * Style id for NBTextView_12_Grey_Bold
	 */
	public static int NBTextView_12_Grey_Bold = 0x7f140196;

	/**
	 * Style id for NBTextView_12_Medium
	 */
	public static int NBTextView_12_Medium = 0x7f140197;

	/**
	 * Style id for NBTextView_12_Red_Bold
	 */
	public static int NBTextView_12_Red_Bold = 0x7f140198;

	/**
	 * Style id for NBTextView_12_White_Medium
	 */
	public static int NBTextView_12_White_Medium = 0x7f140199;

	/**
	 * Style id for NBTextView_16
	 */
	public static int NBTextView_16 = 0x7f14019a;

	/**
	 * Style id for NBTextView_16_Bold
	 */
	public static int NBTextView_16_Bold = 0x7f14019b;

	/**
	 * Style id for NBTextView_16_DarkGrey
	 */
	public static int NBTextView_16_DarkGrey = 0x7f14019c;

	/**
	 * Style id for NBTextView_16_DarkGrey_Bold
	 */
	public static int NBTextView_16_DarkGrey_Bold = 0x7f14019d;

	/**
	 * Style id for NBTextView_16_DarkGrey_Medium
	 */
	public static int NBTextView_16_DarkGrey_Medium = 0x7f14019e;

	/**
	 * Style id for NBTextView_16_Green
	 */
	public static int NBTextView_16_Green = 0x7f14019f;

	/**
	 * Style id for NBTextView_16_Grey_Medium
	 */
	public static int NBTextView_16_Grey_Medium = 0x7f1401a0;

	/**
	 * Style id for NBTextView_16_Medium
	 */
	public static int NBTextView_16_Medium = 0x7f1401a1;

	/**
	 * Style id for NBTextView_16_White
	 */
	public static int NBTextView_16_White = 0x7f1401a2;

	/**
	 * Style id for NBTextView_16_White_Bold
	 */
	public static int NBTextView_16_White_Bold = 0x7f1401a3;

	/**
	 * Style id for NBTextView_18
	 */
	public static int NBTextView_18 = 0x7f1401a4;

	/**
	 * Style id for NBTextView_18_Medium
	 */
	public static int NBTextView_18_Medium = 0x7f1401a5;

	/**
	 * Style id for NBTextView_18_White_Medium
	 */
	public static int NBTextView_18_White_Medium = 0x7f1401a6;

	/**
	 * Style id for NBTextView_20
	 */
	public static int NBTextView_20 = 0x7f1401a7;

	/**
	 * Style id for NBTextView_20_Bold
	 */
	public static int NBTextView_20_Bold = 0x7f1401a8;

	/**
	 * Style id for NBTextView_20_DarkGrey_Bold
	 */
	public static int NBTextView_20_DarkGrey_Bold = 0x7f1401a9;

	/**
	 * Style id for NBTextView_20_Grey
	 */
	public static int NBTextView_20_Grey = 0x7f1401aa;

	/**
	 * Style id for NBTextView_24_Bold
	 */
	public static int NBTextView_24_Bold = 0x7f1401ab;

	/**
	 * Style id for NBTextView_24_Medium
	 */
	public static int NBTextView_24_Medium = 0x7f1401ac;

	/**
	 * Style id for NBTextView_26_Bold
	 */
	public static int NBTextView_26_Bold = 0x7f1401ad;

	/**
	 * Style id for NBTextView_28_Bold
	 */
	public static int NBTextView_28_Bold = 0x7f1401ae;

	/**
	 * Style id for NBTextView_32
	 */
	public static int NBTextView_32 = 0x7f1401af;

	/**
	 * Style id for NBTextView_32_Bold
	 */
	public static int NBTextView_32_Bold = 0x7f1401b0;

	/**
	 * Style id for NBTextView_48_LightGrey_Bold
	 */
	public static int NBTextView_48_LightGrey_Bold = 0x7f1401b1;

	/**
	 * Style id for NBTextView_Bold
	 */
	public static int NBTextView_Bold = 0x7f1401b2;

	/**
	 * Style id for NBTextView_Button
	 */
	public static int NBTextView_Button = 0x7f1401b3;

	/**
	 * Style id for NBTextView_Button_16_Black_Bold
	 */
	public static int NBTextView_Button_16_Black_Bold = 0x7f1401b4;

	/**
	 * Style id for NBTextView_Button_16_Blue_Bold
	 */
	public static int NBTextView_Button_16_Blue_Bold = 0x7f1401b5;

	/**
	 * Style id for NBTextView_Button_Black
	 */
	public static int NBTextView_Button_Black = 0x7f1401b6;

	/**
	 * Style id for NBTextView_DarkGrey
	 */
	public static int NBTextView_DarkGrey = 0x7f1401b7;

	/**
	 * Style id for NBTextView_DarkGrey_Medium
	 */
	public static int NBTextView_DarkGrey_Medium = 0x7f1401b8;

	/**
	 * Style id for NBTextView_Grey
	 */
	public static int NBTextView_Grey = 0x7f1401b9;

	/**
	 * Style id for NBTextView_Grey_Bold
	 */
	public static int NBTextView_Grey_Bold = 0x7f1401ba;

	/**
	 * Style id for NBTextView_Grey_Medium
	 */
	public static int NBTextView_Grey_Medium = 0x7f1401bb;

	/**
	 * Style id for NBTextView_Medium
	 */
	public static int NBTextView_Medium = 0x7f1401bc;

	/**
	 * Style id for NBTextView_White
	 */
	public static int NBTextView_White = 0x7f1401bd;

	/**
	 * Style id for NBTextView_White_Bold
	 */
	public static int NBTextView_White_Bold = 0x7f1401be;

	/**
	 * Style id for PDPCarouselButtonsTile
	 */
	public static int PDPCarouselButtonsTile = 0x7f1401bf;

	/**
	 * Style id for RippleEffect
	 */
	public static int RippleEffect = 0x7f1401ce;

	/**
	 * Style id for RippleEffectBorderless
	 */
	public static int RippleEffectBorderless = 0x7f1401cf;

	/**
	 * Style id for TabLayoutTextAppearance
	 */
	public static int TabLayoutTextAppearance = 0x7f140216;

	/**
	 * Style id for TestUtilsSwitch
	 */
	public static int TestUtilsSwitch = 0x7f140217;

	/**
	 * Style id for Theme.App.Starting
	 */
	public static int Theme_App_Starting = 0x7f140296;

	/**
	 * The private constructor keeps this holder of static style ids from being instantiated. Its
	 * fields are non-final, so they are not compile-time constants and can be reassigned at
	 * runtime.
	 */
	private StyleResources() {
	}
}
