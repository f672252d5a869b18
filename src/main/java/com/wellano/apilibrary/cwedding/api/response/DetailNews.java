/*
 * Section wrapper holding the news list under the key news.
 */
package com.wellano.apilibrary.cwedding.api.response;

import java.util.ArrayList;
import com.wellano.apilibrary.cwedding.entity.News;

public class DetailNews {
    public ArrayList<News> news;
}
