package com.obnotra.youchong.common.widget.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Item decoration for a list sorted by index tag: draws a title strip with the tag above the first
 * row of each tag group, and keeps the current group's title pinned at the top of the list (the
 * next title pushes it up as it arrives). Rows beyond the data (e.g. a load-more footer) get none.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<? extends ISuspensionInterface> datas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private int titleHeight;
    private int titleBackgroundColor = 0xFFEEEEEE;
    private int titleFontColor = 0xFF333333;
    private final int paddingLeft;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        this.datas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (30 * density);
        paddingLeft = (int) (16 * density);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTitleHeight(int height) {
        titleHeight = height;
    }

    public void setTitleBackgroundColor(int color) {
        titleBackgroundColor = color;
    }

    public void setTitleFontSize(int size) {
        paint.setTextSize(size);
    }

    public void setTitleFontColor(int color) {
        titleFontColor = color;
    }

    /** The list the adapter shows, in the same order. */
    public void setData(List<? extends ISuspensionInterface> datas) {
        this.datas = datas;
    }

    /** Whether the row at [position] starts a new tag group. */
    private boolean startsGroup(int position) {
        if (datas == null || position < 0 || position >= datas.size()) return false;
        ISuspensionInterface item = datas.get(position);
        if (!item.isShowSuspension()) return false;
        return position == 0 || !item.getSuspensionTag().equals(datas.get(position - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, startsGroup(parent.getChildAdapterPosition(view)) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsGroup(position)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - titleHeight, bottom, datas.get(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager) || datas == null) return;
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position < 0 || position >= datas.size() || !datas.get(position).isShowSuspension()) return;
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        if (holder == null) return;
        int top = parent.getPaddingTop();
        // The next group's title pushes the pinned one up once the last row of this group leaves.
        if (position + 1 < datas.size() && startsGroup(position + 1)
                && holder.itemView.getBottom() < top + titleHeight) {
            top = holder.itemView.getBottom() - titleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(),
                top, top + titleHeight, datas.get(position).getSuspensionTag());
    }

    private void drawTitle(Canvas c, int left, int right, int top, int bottom, String tag) {
        paint.setColor(titleBackgroundColor);
        c.drawRect(left, top, right, bottom, paint);
        paint.setColor(titleFontColor);
        paint.getTextBounds(tag, 0, tag.length(), bounds);
        c.drawText(tag, left + paddingLeft, top + (titleHeight + bounds.height()) / 2f, paint);
    }
}
