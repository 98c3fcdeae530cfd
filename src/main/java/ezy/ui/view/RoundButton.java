/*
 * Makes a RoundText clickable as soon as it is built, so it keeps the rounded background read from
 * its attributes and also takes taps.
 */
package ezy.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import ezy.ui.widget.round.RoundText;

/** A clickable {@link RoundText}. */
public class RoundButton extends RoundText {

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
