// Stand-in for Play Games Services v2 (com.google.android.gms:play-services-games-v2), which
// cannot be had here: only the members the app calls.
package com.google.android.gms.games;

public final class AuthenticationResult {
    private final boolean authenticated;

    AuthenticationResult(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }
}
