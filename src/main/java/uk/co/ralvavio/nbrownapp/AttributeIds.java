/*
 * Groups styleable attribute id arrays with index constants. Each array lists the attribute
 * resource ids for one custom view. Each int constant whose name starts with an array's name is a
 * position within that array.
 */
package uk.co.ralvavio.nbrownapp;

// Styleable attribute arrays and the index of each attribute within them.
public final class AttributeIds {
  private AttributeIds() {
  }

  /**
   * Fifteen ids, so the Carousel index constants run from 0 to 14. The entry order must stay in
   * step with those constants: Carousel_tabText = 14 selects the last id, 2130969726.
   */
  public static int[] Carousel = { 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130969170, 2130969620, 2130969726 };

  public static int Carousel_carouselSubtitle = 0;

  public static int Carousel_carouselTitle = 1;

  public static int Carousel_carousel_backwardTransition = 2;

  public static int Carousel_carousel_emptyViewsBehavior = 3;

  public static int Carousel_carousel_firstView = 4;

  public static int Carousel_carousel_forwardTransition = 5;

  public static int Carousel_carousel_infinite = 6;

  public static int Carousel_carousel_nextState = 7;

  public static int Carousel_carousel_previousState = 8;

  public static int Carousel_carousel_touchUpMode = 9;

  public static int Carousel_carousel_touchUp_dampeningFactor = 10;

  public static int Carousel_carousel_touchUp_velocityThreshold = 11;

  public static int Carousel_isZenriMexPageVariant = 12;

  public static int Carousel_showLoadingByDefault = 13;

  public static int Carousel_tabText = 14;

  /**
   * Four ids, indexed 0 to 3 by the CloseableInfoBoxView constants, so
   * CloseableInfoBoxView_message = 3 picks 2130969403.
   */
  public static int[] CloseableInfoBoxView = { 2130968947, 2130969121, 2130969291, 2130969403 };

  public static int CloseableInfoBoxView_defaultCloseEnabled = 0;

  public static int CloseableInfoBoxView_heading = 1;

  public static int CloseableInfoBoxView_leftBarColor = 2;

  public static int CloseableInfoBoxView_message = 3;

  public static int[] HomeDrawerOptionView = { 2130968974, 2130969735, 2130969824, 2130969825 };

  public static int HomeDrawerOptionView_drawable = 0;

  public static int HomeDrawerOptionView_text = 1;

  public static int HomeDrawerOptionView_tint_selected = 2;

  public static int HomeDrawerOptionView_tint_unselected = 3;

  /**
   * One id, so ImageGalleryView_zoomEnabled can only be 0.
   */
  public static int[] ImageGalleryView = { 2130969928 };

  public static int ImageGalleryView_zoomEnabled = 0;

  /**
   * Six ids, and PDPSelectorButton_titleText = 5 picks the last one, 2130969837.
   */
  public static int[] PDPSelectorButton = { 2130969134, 2130969159, 2130969579, 2130969580, 2130969625, 2130969837 };

  public static int PDPSelectorButton_hintText = 0;

  public static int PDPSelectorButton_imageUrl = 1;

  public static int PDPSelectorButton_selectionText = 2;

  public static int PDPSelectorButton_selectorButtonStyle = 3;

  public static int PDPSelectorButton_showZaldenexIcon = 4;

  public static int PDPSelectorButton_titleText = 5;
}
