/*
 * Section wrapper holding one Information object under the key information.
 */
package com.wellano.apilibrary.cwedding.api.response;

import com.wellano.apilibrary.cwedding.entity.Information;

public class DetailInformation {
    public Information information;
}
