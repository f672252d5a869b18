// Stand-in for the Facebook SDK (com.facebook:facebook-core): the Graph "me" request, answered on the main thread from the profiles that FacebookActivity's logins issued, no network.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers with the "fields" asked for (id,name by default) that the user has; a token no login issued gets null. */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = accessToken == null ? null : FacebookActivity.PROFILES.get(accessToken.getToken());
            JSONObject answer = null;
            if (me != null) {
                answer = new JSONObject();
                for (String field : parameters.getString("fields", "id,name").split(",")) {
                    try {
                        answer.putOpt(field.trim(), me.opt(field.trim()));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            callback.onCompleted(answer, new GraphResponse(answer));
        });
    }
}
