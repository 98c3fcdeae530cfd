package ezy.assist.util;

/** Unit conversion on the system display metrics (see {@link DisplayUtils}). */
public class Dimen {
    public static int dp2px(float dp) {
        return DisplayUtils.dpToPx(dp);
    }

    public static int sp2px(float sp) {
        return DisplayUtils.spToPx(sp);
    }
}
