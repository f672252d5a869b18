/*
 * Application list split into the user's own and friends' entries.
 */
package com.wellano.apilibrary.cwedding.api.response;

import java.util.ArrayList;
import com.wellano.apilibrary.cwedding.entity.AppInfo;

public class AppList {
    public ArrayList<AppInfo> mine;
    public ArrayList<AppInfo> friends;
}
