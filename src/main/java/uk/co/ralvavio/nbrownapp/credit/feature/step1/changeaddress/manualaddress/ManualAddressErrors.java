/*
 * Immutable record of which manual address checks failed: four flags plus an errorCount derived
 * from them. The count is fixed in the constructor, so equality and hashing compare only the four
 * flags, and errorCount always agrees with them. The text form likewise lists only the flags.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class ManualAddressErrors {
    /**
     * Ranges from 0 to 4, one for each true flag; for example, flagging street and postcode gives
     * 2.
     */
    public final int errorCount;
    public final boolean houseAndFlatError;
    public final boolean postCodeError;
    public final boolean streetError;
    public final boolean townOrCityError;

    public ManualAddressErrors(boolean houseAndFlatError, boolean streetError, boolean townOrCityError, boolean postCodeError) {
        this.houseAndFlatError = houseAndFlatError;
        this.streetError = streetError;
        this.townOrCityError = townOrCityError;
        this.postCodeError = postCodeError;
        // Count how many of the fields are flagged as errors.
        Iterable errors = (Iterable) CollectionsKt.listOf(new Boolean[]{Boolean.valueOf(houseAndFlatError), Boolean.valueOf(streetError), Boolean.valueOf(townOrCityError), Boolean.valueOf(postCodeError)});
        int count = 0;
        // The empty check would skip the loop for an empty collection, but with four fixed
        // elements the loop always runs.
        if (!(errors instanceof Collection) || !((Collection) errors).isEmpty()) {
            Iterator it = errors.iterator();
            while (it.hasNext()) {
                // Counts only true values; a negative count would signal int overflow and throw
                // ArithmeticException, which four elements cannot reach.
                if (((Boolean) it.next()).booleanValue() && (count = count + 1) < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        this.errorCount = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManualAddressErrors)) {
            return false;
        }
        ManualAddressErrors manualAddressErrors = (ManualAddressErrors) obj;
        // errorCount is not compared because it is derived from these same four flags.
        return this.houseAndFlatError == manualAddressErrors.houseAndFlatError && this.streetError == manualAddressErrors.streetError && this.townOrCityError == manualAddressErrors.townOrCityError && this.postCodeError == manualAddressErrors.postCodeError;
    }

    @Override
    public final int hashCode() {
        // Treats each flag as 1 or 0 and folds the flags with a multiplier of 31: only
        // postCodeError true gives 1, and only houseAndFlatError true gives 29791.
        return (((this.houseAndFlatError ? 1 : 0) * 31 + (this.streetError ? 1 : 0)) * 31 + (this.townOrCityError ? 1 : 0)) * 31 + (this.postCodeError ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ManualAddressErrors(houseAndFlatError=" + this.houseAndFlatError + ", streetError=" + this.streetError + ", townOrCityError=" + this.townOrCityError + ", postCodeError=" + this.postCodeError + ")";
    }
}
