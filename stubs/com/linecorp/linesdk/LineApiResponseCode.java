// Stand-in for the LINE SDK (com.linecorp.linesdk): how a login ended.
package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS, CANCEL, INTERNAL_ERROR
}
