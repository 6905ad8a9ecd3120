package app.signin.google;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Shared single instance that orders scopes by their scope URI, like ScopeComparator. Non-Scope
 * arguments fail the cast.
 */
public final class ScopeAccountComparator implements Comparator {
    public static final ScopeAccountComparator INSTANCE = new ScopeAccountComparator();

    private ScopeAccountComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        Scope scope = (Scope) first;
        Scope scope2 = (Scope) second;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        return scope.getScopeUri().compareTo(scope2.getScopeUri());
    }
}
