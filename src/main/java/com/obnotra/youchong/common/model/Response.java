/*
 * Common envelope of a server reply: a numeric code and a message.
 */
package com.obnotra.youchong.common.model;

public class Response {
    public int code;
    public String message;
}
