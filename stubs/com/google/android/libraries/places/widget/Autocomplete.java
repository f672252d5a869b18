// Stand-in for Google Places (com.google.android.libraries.places:places): the autocomplete intent, and the place or status read back from its result.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    private static final int ERROR = 13;

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        // The location and photos are always null here, even when LAT_LNG or PHOTO_METADATAS were
        // asked for; the SDK fills in every field that was requested.
        return new Place(intent.getStringExtra(AutocompleteActivity.EXTRA_PLACE_ID),
                intent.getStringExtra(AutocompleteActivity.EXTRA_PLACE_NAME),
                intent.getStringExtra(AutocompleteActivity.EXTRA_PLACE_ADDRESS), null, null);
    }

    public static Status getStatusFromIntent(Intent intent) {
        return new Status(intent.getIntExtra(AutocompleteActivity.EXTRA_STATUS, ERROR),
                intent.getStringExtra(AutocompleteActivity.EXTRA_STATUS_MESSAGE));
    }

    public static class IntentBuilder {
        private final List<Place.Field> fields;

        /** The stand-in screen looks the same in either mode. */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.fields = fields;
        }

        public Intent build(Context context) {
            if (!Places.isInitialized()) {
                throw new IllegalStateException("Places must be initialized first.");
            }
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) {
                names.add(field.name());
            }
            return new Intent(context, AutocompleteActivity.class)
                    .putStringArrayListExtra(AutocompleteActivity.EXTRA_FIELDS, names);
        }
    }
}
