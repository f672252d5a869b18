/*
 * Seat manage reply, shared by the check-in and table-change calls.
 */
package com.wellano.apilibrary.cwedding.api.response;

public class ManageSeatResponse extends ManageResponse {
}
