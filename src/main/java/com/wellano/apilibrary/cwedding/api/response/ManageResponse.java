/*
 * Outcome of a manage call: accepted ids in success, and id-error pairs in fail.
 */
package com.wellano.apilibrary.cwedding.api.response;

import java.util.ArrayList;
import java.util.List;

public class ManageResponse {
    /**
     * Both lists are initialized empty, so a caller can iterate them even when the reply omits
     * either key.
     */
    public List<String> success = new ArrayList<>();
    public List<Fail> fail = new ArrayList<>();

    public static class Fail {
        public String id;
        public String error;

        public Fail() {
        }

        public Fail(String id, String error) {
            this.id = id;
            this.error = error;
        }
    }
}
