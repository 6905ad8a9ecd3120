/*
 * Declares one measurement from a Compose Density and a long size to a float.
 */
package layout;

import androidx.compose.ui.unit.Density;

public interface Measurer {
    float measure(Density density, long size);
}
