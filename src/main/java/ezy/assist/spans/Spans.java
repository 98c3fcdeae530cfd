package ezy.assist.spans;

import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import ezy.assist.spans.builder.SpanBuilder;

/** Entry points for building styled text (e.g. dialog messages). */
public class Spans {

    public static SpanBuilder builder() {
        return new SpanBuilder();
    }

    /** The text in the given size (dp) and color. */
    public static SpanBuilder text(CharSequence text, int size, int color) {
        return new SpanBuilder().append(text)
                .style(new AbsoluteSizeSpan(size, true))
                .style(new ForegroundColorSpan(color));
    }
}
