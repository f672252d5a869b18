// Stand-in for Google Places (com.google.android.libraries.places:places): a photo of a place; zza() is the SDK's getter of its photo reference.
package com.google.android.libraries.places.api.model;

public class PhotoMetadata {
    private final String photoReference;

    public PhotoMetadata(String photoReference) {
        this.photoReference = photoReference;
    }

    public String zza() {
        return photoReference;
    }
}
