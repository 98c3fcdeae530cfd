/*
 * Rounded progress bar with a text label inside the filled part. It overrides hooks of
 * BaseRoundCornerProgressBar. initLayout supplies the layout, initStyleable reads the label
 * colour, size and text, initView finds the label and the fill container, drawProgress paints a
 * gradient fill and sizes it, and onViewDraw applies the label style. The fill is never narrower
 * than the label.
 */
package com.obnotra.youchong.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar;
import com.obnotra.youchong.R;

/**
 * 带进度文字的圆角进度条
 */

public class RndCornerProgressBar extends BaseRoundCornerProgressBar {
    private TextView progressTextView;
    private LinearLayout layoutProgress;

    private int progressTextColor;
    /**
     * Text size in pixels, as returned by getDimension.
     */
    private int progressTextSize;
    private String progressLabel;

    public RndCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RndCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initStyleable(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RndCornerProgressBar);
        // The label colour comes from the rcpBarColor attribute, with white as the default.
        progressTextColor = ta.getColor(R.styleable.RndCornerProgressBar_rcpBarColor, Color.WHITE);
        progressTextSize = (int) ta.getDimension(R.styleable.RndCornerProgressBar_rcpTextSize, dp2px(10.0F));
        progressLabel = ta.getString(R.styleable.RndCornerProgressBar_rcpTitle);
        // Without the rcpTitle attribute, the label starts as "0%".
        if (progressLabel == null) {
            progressLabel = "0%";
        }
        ta.recycle();
    }

    @Override
    protected void initView() {
        progressTextView = findViewById(R.id.tv_progress);
        layoutProgress = findViewById(R.id.layout_progress);
        // Right gravity keeps the label at the leading edge of the fill.
        layoutProgress.setGravity(Gravity.RIGHT);
    }

    @Override
    protected void drawProgress(LinearLayout layoutProgress, float max, float progress, float totalWidth, int radius, int padding, int colorProgress, boolean isReverse) {
        GradientDrawable progressLayoutDrawable = new GradientDrawable();
        progressLayoutDrawable.setShape(GradientDrawable.RECTANGLE);
        //绿色
        if(getProgress() == 100) {
            progressLayoutDrawable.setColors(new int[] {0xff00edc9 , 0xff00d699});
        } else {
            progressLayoutDrawable.setColors(new int[] {0xffffef84 , 0xffffcd5a});
        }
        progressLayoutDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        // The fill corners are inset by half the padding to follow the outer curve. For example,
        // radius 20 and padding 6 give 17. All eight values are the x/y radii of the four corners.
        int progressLayoutRadius = radius - padding / 2;
        progressLayoutDrawable.setCornerRadii(new float[]{progressLayoutRadius, progressLayoutRadius, progressLayoutRadius, progressLayoutRadius, progressLayoutRadius, progressLayoutRadius, progressLayoutRadius, progressLayoutRadius});
        // setBackground exists from API 16; older versions fall back to setBackgroundDrawable.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            layoutProgress.setBackground(progressLayoutDrawable);
        } else {
            layoutProgress.setBackgroundDrawable(progressLayoutDrawable);
        }

        // For example, total 300, padding 10, max 100 and progress 40 give 280 / 2.5 = 112. At
        // progress 0, max/progress is Infinity, so the width comes out 0 and the label minimum
        // below takes over.
        int progressLayoutWidth = ((int) ((totalWidth - padding * 2) / (max / progress)));
        float progressTextViewWidth = progressTextView.getPaint().measureText(progressLabel) + ezy.assist.util.Dimen.dp2px(8.0F);
        ViewGroup.LayoutParams params = layoutProgress.getLayoutParams();

        // The bar never gets narrower than the label plus ezy.assist.util.Dimen.dp2px(8.0F), so the text
        // still fits at low progress.
        params.width = (int) Math.max(progressTextViewWidth , progressLayoutWidth);
        layoutProgress.setLayoutParams(params);
    }

    @Override
    protected void onViewDraw() {
        applyTextStyle();
    }

    private void applyTextStyle() {
        progressTextView.setText(progressLabel);
        progressTextView.setTextColor(progressTextColor);
        // COMPLEX_UNIT_PX is used because the stored size is already in pixels.
        progressTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, progressTextSize);
    }

    @Override
    protected int initLayout() {
        return R.layout.rnd_corner_progress_bar;
    }

    /**
     * Updates the label text at once, but the fill width takes the new label into account only
     * when drawProgress next runs.
     */
    public void setProgressText(String progressLabel) {
        this.progressLabel = progressLabel;
        applyTextStyle();
    }

    public void setTextGravity(int gravityType) {
        // layoutProgress is null until initView has run, so this must be called after the view is
        // set up.
        layoutProgress.setGravity(gravityType);
    }
}
