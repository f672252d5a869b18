/*
 * Scene manage reply, using ManageResponse's success and fail lists.
 */
package com.wellano.apilibrary.cwedding.api.response;

public class ManageSceneResponse extends ManageResponse {
}
