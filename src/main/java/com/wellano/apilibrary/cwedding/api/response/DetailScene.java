/*
 * Scene section, decoded as a list of ScenePhoto items.
 */
package com.wellano.apilibrary.cwedding.api.response;

import java.util.ArrayList;
import com.wellano.apilibrary.cwedding.entity.ScenePhoto;

public class DetailScene {
    public ArrayList<ScenePhoto> scene;
}
