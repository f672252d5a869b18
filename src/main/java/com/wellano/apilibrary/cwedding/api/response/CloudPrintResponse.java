/*
 * Cloud-print reply carrying the requestID string assigned by the server.
 */
package com.wellano.apilibrary.cwedding.api.response;

public class CloudPrintResponse {
    public String requestID;
}
