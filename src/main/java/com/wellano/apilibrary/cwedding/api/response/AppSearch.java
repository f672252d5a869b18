/*
 * Search reply holding one AppInfo under the key application.
 */
package com.wellano.apilibrary.cwedding.api.response;

import com.wellano.apilibrary.cwedding.entity.AppInfo;

public class AppSearch {
    public AppInfo application;
}
