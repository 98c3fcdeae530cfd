/*
 * Stand-in for JPush (cn.jpush.android), which no registry serves: nothing connects anywhere.
 */
package cn.jpush.android.api;

import android.os.Bundle;

/** Result of a command sent to the push service. */
public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;
    public Bundle extra;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg=" + msg + "}";
    }
}
