package ezy.assist.spans.builder;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;

/** A block of styled text with one paragraph alignment (none: the view's own). */
public class BlockBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private final Layout.Alignment alignment;

    public BlockBuilder() {
        this(null);
    }

    public BlockBuilder(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public BlockBuilder add(SpanBuilder piece) {
        text.append(piece.build());
        return this;
    }

    /** Nests another block, which keeps its own alignment. */
    public BlockBuilder add(BlockBuilder block) {
        text.append(block.build());
        return this;
    }

    /** A line break. */
    public BlockBuilder br() {
        text.append('\n');
        return this;
    }

    public CharSequence build() {
        SpannableStringBuilder out = new SpannableStringBuilder(text);
        if (alignment != null) {
            out.setSpan(new AlignmentSpan.Standard(alignment), 0, out.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return out;
    }
}
