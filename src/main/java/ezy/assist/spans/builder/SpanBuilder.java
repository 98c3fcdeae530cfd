package ezy.assist.spans.builder;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

/** Styled text built piece by piece; a style applies to all the text appended so far. */
public class SpanBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public SpanBuilder append(CharSequence piece) {
        if (piece != null) text.append(piece);
        return this;
    }

    public SpanBuilder append(SpanBuilder piece) {
        return append(piece.build());
    }

    public SpanBuilder newLine() {
        text.append('\n');
        return this;
    }

    public SpanBuilder bold() {
        return style(new StyleSpan(Typeface.BOLD));
    }

    /** Applies the span to all the text so far. */
    public SpanBuilder style(Object span) {
        text.setSpan(span, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence build() {
        return text;
    }
}
