/*
 * Stand-in for JPush (cn.jpush.android), which no registry serves: nothing connects anywhere.
 */
package cn.jpush.android.api;

/** Result of a command sent to the push service. */
public class CmdMessage {
    @Override
    public String toString() {
        return "CmdMessage{}";
    }
}
