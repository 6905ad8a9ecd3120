/*
 * Orders Scope objects by the natural string order of their scope URIs. Any other argument type
 * fails the cast.
 */
package app.signin.google;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Scope scope = (Scope) first;
        Scope scope2 = (Scope) second;
        return scope.getScopeUri().compareTo(scope2.getScopeUri());
    }
}
