// Stand-in for Google sign-in (com.google.android.gms:play-services-auth): what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    final String serverClientId;
    final boolean serverAuthCodeRequested;

    private GoogleSignInOptions(String serverClientId, boolean serverAuthCodeRequested) {
        this.serverClientId = serverClientId;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
    }

    public static final class Builder {
        private String serverClientId;
        private boolean serverAuthCodeRequested;

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            serverAuthCodeRequested = options.serverAuthCodeRequested;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            this.serverClientId = serverClientId;
            serverAuthCodeRequested = true;
            return this;
        }

        /**
         * Unlike the SDK, neither this nor requestEmail below adds anything to the account, since
         * this stub's account has no ID token or email.
         */
        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, serverAuthCodeRequested);
        }
    }
}
