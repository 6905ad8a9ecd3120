package app.util.holders;

import androidx.compose.foundation.text.d3_2;

/**
 * Each constant's value string is the same as its name.
 */
public enum AddressRegion {
  UK("UK"),
  IRISH("IRISH"),
  BFPO("BFPO");
  
  public static final Constants Companion;

  /**
   * Built once from values() when the class is initialised.
   */
  private static final fk.a_2 entries = d3_2.x1(values());
  
  private final String value;
  
  static {
    Companion = new Constants(null);
  }
  
  AddressRegion(String value) {
    this.value = value;
  }
  
  public final String getValue() {
    return this.value;
  }
}
