/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.wellano.apilibrary.cwedding.entity;

public class PhotoStickerSetting {
}
