/*
 * Shared singleton CreationExtras that holds no extras, so get returns null for every key.
 */
package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class EmptyCreationExtras extends CreationExtras {

    public static final EmptyCreationExtras INSTANCE = new EmptyCreationExtras();

    private EmptyCreationExtras() {}

    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        return null;
    }
}
