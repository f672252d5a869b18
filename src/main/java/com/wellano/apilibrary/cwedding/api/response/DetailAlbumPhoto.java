/*
 * Section wrapper holding the album photo list under albumPhoto.
 */
package com.wellano.apilibrary.cwedding.api.response;

import java.util.ArrayList;
import com.wellano.apilibrary.cwedding.entity.AlbumPhoto;

public class DetailAlbumPhoto {
    public ArrayList<AlbumPhoto> albumPhoto;
}
