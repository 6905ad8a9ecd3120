package app.util.holders;

import androidx.compose.foundation.text.d3_2;

/**
 * Each constant's value string is the same as its name.
 */
public enum AddressType {
  ACCOUNT("ACCOUNT"),
  DELIVERY("DELIVERY");
  
  private static final fk.a_2 entries = d3_2.x1(values());
  
  private final String value;
  
  AddressType(String value) {
    this.value = value;
  }
  
  public final String getValue() {
    return this.value;
  }
}
