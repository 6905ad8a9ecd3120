/*
 * Lists three address regions, each returning from getValue a string equal to its constant name.
 * It also exposes a Companion instance of Constants and a Kotlin entries list.
 */
package app.util.holders;

import kotlin.enums.EnumEntriesKt;

public enum AddressRegion {
  UK("UK"),
  IRISH("IRISH"),
  BFPO("BFPO");
  
  public static final Constants Companion;

  private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());
  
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
