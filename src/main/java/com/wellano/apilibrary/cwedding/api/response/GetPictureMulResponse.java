/*
 * Multi-id picture reply, returned as a list of Photosticker entries.
 */
package com.wellano.apilibrary.cwedding.api.response;

import java.util.ArrayList;
import com.wellano.apilibrary.cwedding.entity.Photosticker;

public class GetPictureMulResponse {
    public ArrayList<Photosticker> photosticker;
}
