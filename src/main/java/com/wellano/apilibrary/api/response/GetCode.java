package com.wellano.apilibrary.api.response;

public class GetCode {
    public String message;
}
