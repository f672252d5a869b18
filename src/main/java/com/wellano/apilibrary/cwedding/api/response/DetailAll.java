/*
 * Full event snapshot that Gson fills from the reply of getDetailAll or getDetailAllCplanner. Each
 * field corresponds to one JSON key with the same name, and keys absent from a reply stay null.
 * Most sections are lists, while information, seat, inviteTotal, invite, camara and
 * photostickersetting are single objects.
 */
package com.wellano.apilibrary.cwedding.api.response;

import com.wellano.apilibrary.cwedding.entity.Album;
import com.wellano.apilibrary.cwedding.entity.AlbumPhoto;
import com.wellano.apilibrary.cwedding.entity.Camera;
import com.wellano.apilibrary.cwedding.entity.Information;
import com.wellano.apilibrary.cwedding.entity.InviteTotal;
import com.wellano.apilibrary.cwedding.entity.Message;
import com.wellano.apilibrary.cwedding.entity.News;
import com.wellano.apilibrary.cwedding.entity.PhotoStickerSetting;
import com.wellano.apilibrary.cwedding.entity.Photosticker;
import com.wellano.apilibrary.cwedding.entity.ScenePhoto;
import com.wellano.apilibrary.cwedding.entity.SeatInfo;

import java.util.ArrayList;

public class DetailAll {
    public Information information;
    public ArrayList<Message> message;
    public ArrayList<News> news;
    public ArrayList<Album> album;
    public ArrayList<AlbumPhoto> albumPhoto;
    /**
     * A single SeatInfo object, so its shape matches DetailSeat.seat rather than being a list.
     */
    public SeatInfo seat;
    public InviteTotal inviteTotal;
    /**
     * A nested DetailInvite, so the guests sit one level deeper, at invite.invitation.
     */
    public DetailInvite invite;
    /**
     * The field is named camara and so reads the JSON key camara; the key camera would not fill
     * it.
     */
    public Camera camara;
    public PhotoStickerSetting photostickersetting;
    public ArrayList<Photosticker> photosticker;
    public ArrayList<ScenePhoto> scene;
}
