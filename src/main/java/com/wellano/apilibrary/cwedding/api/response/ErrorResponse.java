/*
 * Error body made of three nullable strings: code, error and message.
 */
package com.wellano.apilibrary.cwedding.api.response;

public class ErrorResponse {
    public String code;
    public String error;
    public String message;
}
