// Stand-in for Google sign-in (com.google.android.gms:play-services-auth): the account picker; it signs in the account named by the string resource stub_signin_id and finishes at once.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_SERVER_AUTH_CODE_REQUESTED = "com.google.android.gms.auth.serverAuthCodeRequested";
    public static final String EXTRA_ID = "com.google.android.gms.auth.id";
    public static final String EXTRA_SERVER_AUTH_CODE = "com.google.android.gms.auth.serverAuthCode";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.status";
    public static final String EXTRA_STATUS_MESSAGE = "com.google.android.gms.auth.statusMessage";
    private static final int DEVELOPER_ERROR = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int res = getResources().getIdentifier("stub_signin_id", "string", getPackageName());
        String id = res == 0 ? "" : getString(res);
        if (id.isEmpty()) {
            setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_STATUS, DEVELOPER_ERROR)
                    .putExtra(EXTRA_STATUS_MESSAGE, "No account: string stub_signin_id is not set"));
        } else {
            Intent result = new Intent().putExtra(EXTRA_ID, id);
            // No server client id is checked here, so any requestServerAuthCode gets a code,
            // whereas the SDK ends a sign-in with a wrong one in DEVELOPER_ERROR.
            if (getIntent().getBooleanExtra(EXTRA_SERVER_AUTH_CODE_REQUESTED, false)) {
                result.putExtra(EXTRA_SERVER_AUTH_CODE, "4/" + UUID.randomUUID());
            }
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
