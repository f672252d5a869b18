/*
 * Wrapper holding one PhotoStickerSetting under the key photostickersetting.
 */
package com.wellano.apilibrary.cwedding.api.response;

import com.wellano.apilibrary.cwedding.entity.PhotoStickerSetting;

public class DetailPhotoSticerSetting {
    public PhotoStickerSetting photostickersetting;
}
