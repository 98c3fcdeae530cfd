/*
 * Stand-in for JPush (cn.jpush.android), which no registry serves: nothing connects anywhere.
 */
package cn.jpush.android.api;

/** Result of an alias / tag / mobile number operation. */
public class JPushMessage {
}
