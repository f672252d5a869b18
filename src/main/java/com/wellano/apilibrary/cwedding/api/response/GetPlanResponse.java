/*
 * Plan reply; its category list arrives under the key data.
 */
package com.wellano.apilibrary.cwedding.api.response;

import java.util.ArrayList;
import com.wellano.apilibrary.cwedding.entity.Category;

public class GetPlanResponse {
    public ArrayList<Category> data;
}
