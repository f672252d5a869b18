// Stand-in for the LINE SDK (com.linecorp.linesdk): the OpenID token type; a login issues one only for the openid scope, which no caller asks for.
package com.linecorp.linesdk;

public class LineIdToken {
    private LineIdToken() {
    }
}
