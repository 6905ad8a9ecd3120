/*
 * Pairs each supported country with a display name and an ISO code, so getIso gives GB for UK and
 * IE for IRISH.
 */
package app.util.holders;

import kotlin.enums.EnumEntriesKt;

public enum Country {
  UK("United Kingdom", "GB"),
  IRISH("Republic of Ireland", "IE");
  
  public static final Helpers Companion;
  
  private static final kotlin.enums.EnumEntries entries;
  
  private final String countryIso;
  
  private final String countryName;
  
  static {
    entries = EnumEntriesKt.enumEntries(values());
    Companion = new Helpers(null);
  }
  
  /**
   * The name comes before the ISO code, so each constant's arguments read as name first, then
   * code.
   */
  Country(String countryName, String countryIso) {
    this.countryName = countryName;
    this.countryIso = countryIso;
  }
  
  public final String getIso() {
    return this.countryIso;
  }
  
  public final String getCountryName() {
    return this.countryName;
  }
}
