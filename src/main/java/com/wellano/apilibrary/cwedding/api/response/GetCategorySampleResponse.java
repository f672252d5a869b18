/*
 * Sample categories and plans, returned together in one reply.
 */
package com.wellano.apilibrary.cwedding.api.response;

import java.util.ArrayList;
import com.wellano.apilibrary.cwedding.entity.Category;
import com.wellano.apilibrary.cwedding.entity.Plan;

public class GetCategorySampleResponse {
    public ArrayList<Category> category;
    public ArrayList<Plan> plan;

    /**
     * Both lists start empty. If Gson uses this constructor, a reply without either key leaves an
     * empty list rather than null.
     */
    public GetCategorySampleResponse() {
        this(new ArrayList<Category>(), new ArrayList<Plan>());
    }

    public GetCategorySampleResponse(ArrayList<Category> category, ArrayList<Plan> plan) {
        this.category = category;
        this.plan = plan;
    }
}
