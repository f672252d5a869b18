/*
 * Check-in body that Gson serializes; checkIn is a string, not a boolean.
 */
package com.wellano.apilibrary.cwedding.api.request

class ManageCheckIn {
    var sessionID: String? = null
    var applicationID: String? = null
    var inviteID: String? = null
    var checkIn: String? = null
}
