/*
 * Holds the cloud-print values; only applicationID and photostickerID are non-null.
 */
package com.wellano.apilibrary.cwedding.api.request

class CloudPrintRequest(
        val applicationID: String,
        val sessionID: String?,
        val photostickerID: String,
        val requestCount: String?,
        val ostype: String?,
        val version: String?,
        val model: String?)
