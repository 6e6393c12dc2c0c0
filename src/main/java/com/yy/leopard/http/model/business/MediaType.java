package com.yy.leopard.http.model.business;

/**
 * Media kind of a chat message. MessageBean parcels it by ordinal, so the order must not change.
 */
public enum MediaType {
    TEXT,
    IMAGE,
    AUDIO,
    VIDEO
}
