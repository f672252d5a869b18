/*
 * Plain pair of a salutation id and its text, not a Room entity; Information holds a list of these
 * and stores it as text in brideSalutationJson.
 */
package com.wellano.apilibrary.cwedding.entity;

import androidx.annotation.Nullable;

public class BrideSalutation {
    private String salutationID;
    private String content;

    public @Nullable String getSalutationID() { return salutationID; }
    public void setSalutationID(@Nullable String salutationID) { this.salutationID = salutationID; }
    public @Nullable String getContent() { return content; }
    public void setContent(@Nullable String content) { this.content = content; }
}
