// Stand-in for Google sign-in (com.google.android.gms:play-services-auth): the client, and the account read back from the sign-in result.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static final int INTERNAL_ERROR = 8;
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(INTERNAL_ERROR, "No sign-in result")));
        }
        String id = data.getStringExtra(SignInHubActivity.EXTRA_ID);
        if (id == null) {
            return Tasks.forException(new ApiException(new Status(
                    data.getIntExtra(SignInHubActivity.EXTRA_STATUS, SIGN_IN_CANCELLED),
                    data.getStringExtra(SignInHubActivity.EXTRA_STATUS_MESSAGE))));
        }
        // Unlike the SDK's account, this one carries only the id and, if asked for, the server
        // auth code, with no email, name or ID token.
        return Tasks.forResult(new GoogleSignInAccount(id, data.getStringExtra(SignInHubActivity.EXTRA_SERVER_AUTH_CODE)));
    }
}
