/*
 * Mutable builder for GoogleSignInOptions. It starts either empty or as a copy of existing
 * options, and callers set its public fields directly before calling build(). build() adjusts the
 * scope set and then creates options with version 3 from a list copy of the scopes.
 */
package app.signin.google;

import android.accounts.Account;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import support.Checks;

public final class GoogleSignInOptionsBuilder {
    public Account account;
    public String hostedDomain;
    public String logSessionId;
    public HashMap extensions = new HashMap();
    public HashSet scopes = new HashSet();

    public GoogleSignInOptionsBuilder() {
    }

    public GoogleSignInOptionsBuilder(@NonNull GoogleSignInOptions googleSignInOptions) {
        Checks.checkNotNull(googleSignInOptions);
        // Wrapping the source scopes in a new set means later changes through this builder leave
        // the source options unchanged.
        this.scopes = new HashSet(googleSignInOptions.l0);
        this.requestIdToken = googleSignInOptions.o0;
        this.requestServerAuthCode = googleSignInOptions.p0;
        this.requestEmail = googleSignInOptions.n0;
        this.serverClientId = googleSignInOptions.q0;
        this.account = googleSignInOptions.m0;
        this.hostedDomain = googleSignInOptions.r0;
        this.extensions = GoogleSignInOptions.t(googleSignInOptions.s0);
        this.logSessionId = googleSignInOptions.t0;
    }

    public final GoogleSignInOptions build() {
        boolean contains = this.scopes.contains(GoogleSignInOptions.x0);
        HashSet scopeSet = this.scopes;
        // When the set holds x0, w0 is removed. This changes the builder's own set, so the removal
        // persists across later build() calls.
        if (contains) {
            Scope scope = GoogleSignInOptions.w0;
            if (scopeSet.contains(scope)) {
                scopeSet.remove(scope);
            }
        }
        // Example: with requestEmail true, an account set and no scopes, v0 is not added. With no
        // account, v0 is added even to an empty set.
        if (this.requestEmail && (this.account == null || !scopeSet.isEmpty())) {
            // this.scopes is the same set as scopeSet, so the added scope is included in the list
            // passed on the next line.
            this.scopes.add(GoogleSignInOptions.v0);
        }
        return new GoogleSignInOptions(3, new ArrayList(scopeSet), this.account, this.requestEmail, this.requestIdToken, this.requestServerAuthCode, this.serverClientId, this.hostedDomain, this.extensions, this.logSessionId, null);
    }

    /**
     * All flags start false and serverClientId starts null until a caller or the copy constructor
     * sets them.
     */
    public boolean requestEmail = false;
    public boolean requestIdToken = false;
    public boolean requestServerAuthCode = false;
    public String serverClientId = null;
}
