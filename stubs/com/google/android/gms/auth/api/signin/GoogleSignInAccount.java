// Stand-in for Google sign-in (com.google.android.gms:play-services-auth): the signed-in account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String id;
    private final String serverAuthCode;

    GoogleSignInAccount(String id, String serverAuthCode) {
        this.id = id;
        this.serverAuthCode = serverAuthCode;
    }

    public String getId() {
        return id;
    }

    /** The one-time code for the app's server to exchange for tokens; null unless requestServerAuthCode was asked. */
    public String getServerAuthCode() {
        return serverAuthCode;
    }
}
