/*
 * Message manage reply, using ManageResponse's success and fail lists.
 */
package com.wellano.apilibrary.cwedding.api.response;

public class ManageMessageResponse extends ManageResponse {
}
