// Stand-in for the Facebook SDK (com.facebook:facebook-login): the login screen; it signs in the account named by the string resources stub_signin_id, stub_signin_name and stub_signin_email, and finishes at once.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FacebookActivity extends Activity {
    public static final String EXTRA_PERMISSIONS = "com.facebook.permissions";
    public static final String EXTRA_TOKEN = "com.facebook.access_token";
    public static final String EXTRA_USER_ID = "com.facebook.user_id";
    public static final String EXTRA_ERROR = "com.facebook.error";

    /** The profile behind each token issued here, as the Graph "me" request sees it. */
    static final Map<String, JSONObject> PROFILES = new ConcurrentHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = setting(this, "stub_signin_id");
        if (id == null) {
            setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_ERROR, "No account: string stub_signin_id is not set"));
            finish();
            return;
        }
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> asked = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        if (asked != null) {
            for (String permissions : asked) {
                for (String permission : permissions.split(",")) {
                    granted.add(permission.trim());
                }
            }
        }
        JSONObject me = new JSONObject();
        try {
            me.put("id", id);
            me.putOpt("name", setting(this, "stub_signin_name"));
            if (granted.contains("email")) {
                me.putOpt("email", setting(this, "stub_signin_email"));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Unlike the SDK, whose tokens the Graph server checks, this token is random and is known
        // only to PROFILES in memory, so only a GraphRequest in this same process can answer for
        // it.
        String token = "EAA" + UUID.randomUUID().toString().replace("-", "");
        PROFILES.put(token, me);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_TOKEN, token).putExtra(EXTRA_USER_ID, id));
        finish();
    }

    private static String setting(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        String value = id == 0 ? null : context.getString(id);
        return value == null || value.isEmpty() ? null : value;
    }
}
