/*
 * Wrapper whose single field, camara, carries one Camera object.
 */
package com.wellano.apilibrary.cwedding.api.response;

import com.wellano.apilibrary.cwedding.entity.Camera;

public class DetailCamera {
    public Camera camara;
}
