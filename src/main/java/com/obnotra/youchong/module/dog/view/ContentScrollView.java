package com.obnotra.youchong.module.dog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling content of a {@link ScrollLayout} sheet.
 */
public class ContentScrollView extends ScrollView {

    public ContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
