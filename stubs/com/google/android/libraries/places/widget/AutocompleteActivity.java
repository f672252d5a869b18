// Stand-in for Google Places (com.google.android.libraries.places:places): the place search screen; the user types a name and an address, and the place returned is made of them (no location, no photos).
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.libraries.places.api.Places;

import java.util.List;
import java.util.UUID;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;
    private static final int DEVELOPER_ERROR = 10;
    static final String EXTRA_FIELDS = "com.google.android.libraries.places.fields";
    static final String EXTRA_PLACE_ID = "com.google.android.libraries.places.id";
    static final String EXTRA_PLACE_NAME = "com.google.android.libraries.places.name";
    static final String EXTRA_PLACE_ADDRESS = "com.google.android.libraries.places.address";
    static final String EXTRA_STATUS = "com.google.android.libraries.places.status";
    static final String EXTRA_STATUS_MESSAGE = "com.google.android.libraries.places.statusMessage";

    private EditText nameText;
    private EditText addressText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Places.isInitialized()) {
            setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_STATUS, DEVELOPER_ERROR)
                    .putExtra(EXTRA_STATUS_MESSAGE, "Places must be initialized first."));
            finish();
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        nameText = new EditText(this);
        nameText.setHint("地點名稱");
        nameText.setSingleLine();
        addressText = new EditText(this);
        addressText.setHint("地址");
        addressText.setSingleLine();
        Button done = new Button(this);
        done.setText("確定");
        done.setOnClickListener(v -> returnPlace());
        layout.addView(nameText);
        layout.addView(addressText);
        layout.addView(done);
        setContentView(layout);
    }

    private void returnPlace() {
        String name = nameText.getText().toString().trim();
        if (name.isEmpty()) {
            nameText.setError("請輸入地點名稱");
            return;
        }
        List<String> fields = getIntent().getStringArrayListExtra(EXTRA_FIELDS);
        Intent result = new Intent();
        if (fields != null && fields.contains("ID")) {
            // The ID is a name-based UUID of the typed name and address, so the same input always
            // gives the same ID; real Place IDs come from Google's place data.
            result.putExtra(EXTRA_PLACE_ID, UUID.nameUUIDFromBytes((name + "\n" + addressText.getText()).getBytes()).toString());
        }
        if (fields != null && fields.contains("NAME")) {
            result.putExtra(EXTRA_PLACE_NAME, name);
        }
        if (fields != null && fields.contains("ADDRESS")) {
            result.putExtra(EXTRA_PLACE_ADDRESS, addressText.getText().toString().trim());
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
