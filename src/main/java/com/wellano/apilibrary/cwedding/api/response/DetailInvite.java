/*
 * Invitation list, which DetailAll also nests under its invite field.
 */
package com.wellano.apilibrary.cwedding.api.response;

import java.util.ArrayList;
import com.wellano.apilibrary.cwedding.entity.Invitation;

public class DetailInvite {
    public ArrayList<Invitation> invitation;
}
