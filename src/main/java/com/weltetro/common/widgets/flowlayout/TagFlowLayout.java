/*
 * Flow layout filled from a TagAdapter. setAdapter removes every child and then adds one view per
 * item in order, so a second call replaces the tags.
 */
package com.weltetro.common.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 由TagAdapter填充标签的流式布局
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
