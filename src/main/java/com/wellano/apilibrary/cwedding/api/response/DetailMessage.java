/*
 * Section wrapper holding the message list under the key message.
 */
package com.wellano.apilibrary.cwedding.api.response;

import java.util.ArrayList;
import com.wellano.apilibrary.cwedding.entity.Message;

public class DetailMessage {
    public ArrayList<Message> message;
}
