/*
 * Section wrapper holding the album list under the key album.
 */
package com.wellano.apilibrary.cwedding.api.response;

import java.util.ArrayList;
import com.wellano.apilibrary.cwedding.entity.Album;

public class DetailAlbum {
    public ArrayList<Album> album;
}
