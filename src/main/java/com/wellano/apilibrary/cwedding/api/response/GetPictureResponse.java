/*
 * Single-picture reply, returning one Photosticker entry rather than a list.
 */
package com.wellano.apilibrary.cwedding.api.response;

import com.wellano.apilibrary.cwedding.entity.Photosticker;

public class GetPictureResponse {
    public Photosticker photosticker;
}
