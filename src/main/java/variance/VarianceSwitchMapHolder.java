/*
 * Builds, once on class load, a table from each Variance constant's ordinal to a fixed case number
 * from 1 to 3, for indexing a switch over Variance.
 */
package variance;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class VarianceSwitchMapHolder {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance;

    static {
        // The table is sized from the constants present at runtime, so any unlisted constant keeps
        // 0 and matches no case.
        int[] map = new int[Variance.values().length];
        // Constants missing at runtime are skipped.
        try {
            map[Variance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Variance.IN_VARIANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Variance.OUT_VARIANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance = map;
    }
}
