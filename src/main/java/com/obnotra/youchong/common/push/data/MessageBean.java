/*
 * Push message payload holding a url and an integer type. toString prints both fields.
 */
package com.obnotra.youchong.common.push.data;

/**
 * 推送消息
 */
public class MessageBean {

    public String url;
    public int type;

    @Override
    public String toString() {
        return "MessageBean{" +
                "url='" + url + '\'' +
                ", type=" + type +
                '}';
    }
}
