/*
 * Seat section holding one SeatInfo object under the key seat.
 */
package com.wellano.apilibrary.cwedding.api.response;

import com.wellano.apilibrary.cwedding.entity.SeatInfo;

public class DetailSeat {
    public SeatInfo seat;
}
