/*
 * Lists the two address kinds, account and delivery, and getValue returns a string identical to
 * each constant's name.
 */
package app.util.holders;

import kotlin.enums.EnumEntriesKt;

public enum AddressType {
  ACCOUNT("ACCOUNT"),
  DELIVERY("DELIVERY");
  
  private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());
  
  private final String value;
  
  AddressType(String value) {
    this.value = value;
  }
  
  public final String getValue() {
    return this.value;
  }
}
