/*
 * Stand-in for FlexboxLayout (com.google.android.flexbox), which no registry serves.
 */
package com.google.android.flexbox;

/** Whether a FlexboxLayout keeps its children on one line or wraps them onto more. */
public interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}
