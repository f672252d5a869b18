// Stand-in for the LINE SDK (com.linecorp.linesdk): the login screen; it signs in the account named by the string resource stub_signin_id (its profile only for the profile scope) and finishes at once.
package com.linecorp.linesdk.auth.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.linecorp.linesdk.LineApiResponseCode;

import java.util.UUID;

public class LineAuthenticationActivity extends Activity {
    public static final String EXTRA_CHANNEL_ID = "com.linecorp.linesdk.channelId";
    public static final String EXTRA_PROFILE_REQUESTED = "com.linecorp.linesdk.profileRequested";
    public static final String EXTRA_RESPONSE_CODE = "com.linecorp.linesdk.responseCode";
    public static final String EXTRA_USER_ID = "com.linecorp.linesdk.userId";
    public static final String EXTRA_ACCESS_TOKEN = "com.linecorp.linesdk.accessToken";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int res = getResources().getIdentifier("stub_signin_id", "string", getPackageName());
        String id = res == 0 ? "" : getString(res);
        String channelId = getIntent().getStringExtra(EXTRA_CHANNEL_ID);
        Intent result = new Intent();
        if (id.isEmpty() || channelId == null || channelId.isEmpty()) {
            result.putExtra(EXTRA_RESPONSE_CODE, LineApiResponseCode.INTERNAL_ERROR.name());
        } else {
            // The token is random and was never issued by LINE, so LINE's servers will not accept
            // it; a real login returns a token that LINE issued.
            result.putExtra(EXTRA_RESPONSE_CODE, LineApiResponseCode.SUCCESS.name())
                    .putExtra(EXTRA_ACCESS_TOKEN, "eyJ" + UUID.randomUUID().toString().replace("-", ""));
            if (getIntent().getBooleanExtra(EXTRA_PROFILE_REQUESTED, false)) {
                result.putExtra(EXTRA_USER_ID, id);
            }
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
