/*
 * Table-change body, with four nullable strings that Gson serializes as JSON.
 */
package com.wellano.apilibrary.cwedding.api.request

class ManageChangeTable {
    var sessionID: String? = null
    var applicationID: String? = null
    var inviteID: String? = null
    var seatID: String? = null
}
