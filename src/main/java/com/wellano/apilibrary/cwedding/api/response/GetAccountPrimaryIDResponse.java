/*
 * Reply carrying one primaryID string and no other fields.
 */
package com.wellano.apilibrary.cwedding.api.response;

public class GetAccountPrimaryIDResponse {
    public String primaryID;
}
