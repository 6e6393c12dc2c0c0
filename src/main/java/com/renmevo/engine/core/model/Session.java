/*
 * Mutable session holding a Point2 config, a Range meta and a token string.
 */
package com.renmevo.engine.core.model;

public class Session {

    private Point2 config;

    private String token;

    private Range meta;

    public Point2 getConfig() {
        return config;
    }

    public void setConfig(Point2 config) {
        this.config = config;
    }


    public void setMeta(Range meta) {
        this.meta = meta;
    }


    /**
     * Null becomes an empty string here and in getToken, so callers never see a null token.
     */
    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    public String getToken() {
        return token == null ? "" : token ;
    }

    public Range getMeta() {
        return meta;
    }
}
