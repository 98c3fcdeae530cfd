/*
 * Stand-in for JPush (cn.jpush.android), which no registry serves: nothing connects anywhere.
 */
package cn.jpush.android.api;

/** A custom (in-app, not shown) push message. */
public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
