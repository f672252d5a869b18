/*
 * Section wrapper holding the photo-sticker list under the key photosticker.
 */
package com.wellano.apilibrary.cwedding.api.response;

import java.util.ArrayList;
import com.wellano.apilibrary.cwedding.entity.Photosticker;

public class DetailPhotoSticker {
    public ArrayList<Photosticker> photosticker;
}
