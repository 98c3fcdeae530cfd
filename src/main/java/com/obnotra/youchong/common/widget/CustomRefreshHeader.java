/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a title and an animated GIF, centred in
 * the header. The constructor reads the colours and a style switch from XML, inflates the bound
 * layout and settles the vertical padding. onMeasure later reuses that padding. onInitialized
 * colours the title and the header background. onStateChanged swaps the text and GIF for each drag
 * or refresh state. onFinish shows the success or failure text, and that text stays because later
 * states do not touch it.
 */
package com.obnotra.youchong.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obnotra.youchong.R;
import com.obnotra.youchong.databinding.RefreshTitleBinding;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * 自定义下拉刷新效果
 */
public class CustomRefreshHeader extends InternalAbstract implements RefreshHeader {

    //以下文本内容外部可修改
    public static String textPullDown = "\u4e0b\u62c9\u5237\u65b0";
    public static String textRefreshing = "\u5237\u65b0\u4e2d";
    public static String textLoading = "\u6b63\u5728\u52a0\u8f7d";
    public static String textReleaseToRefresh = "\u91ca\u653e\u7acb\u5373\u5237\u65b0";
    public static String textFinish = "\u5237\u65b0\u5b8c\u6210";
    public static String textFail = "\u5237\u65b0\u5931\u8d25";

    /**
     * Default vertical padding, 20dp above and 10dp below. It is replaced by any padding set in
     * XML.
     */
    private int topPadding = ezy.assist.util.Dimen.dp2px(20.0F);
    private int bottomPadding = ezy.assist.util.Dimen.dp2px(10.0F);

    private int primaryColor;
    private int textColor;
    /**
     * A value of 0 selects the GIF pair one/two; any other value selects three/four.
     */
    private int style = 0;
    private Context context;
    private RefreshTitleBinding binding;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // The array must be recycled after reading.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomRefreshHeader);
        // The colours fall back to the colour_1c1b22 resource for the background and to white for
        // the title.
        primaryColor = ta.getColor(R.styleable.CustomRefreshHeader_refreshPrimaryColor, ContextCompat.getColor(getContext(), R.color.color_1c1b22));
        textColor = ta.getColor(R.styleable.CustomRefreshHeader_refreshTextColor, ContextCompat.getColor(getContext(), android.R.color.white));
        style = ta.getInteger(R.styleable.CustomRefreshHeader_refreshTypeStyle, 0);
        ta.recycle();

        // Inflated with no parent, so the root can be added below with centring layout params.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_refresh_header, null, false);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(binding.getRoot(), params);

        //优化自定义padding
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        if(paddingTop == 0) {
            if(paddingBottom == 0)
                setPadding(getPaddingLeft() ,topPadding , getPaddingRight(), bottomPadding);
            else
                setPadding(getPaddingLeft() ,topPadding , getPaddingRight(),bottomPadding);

        } else {
            if(paddingBottom == 0) {
                topPadding = getPaddingTop();
                setPadding(getPaddingLeft() ,topPadding , getPaddingRight(),bottomPadding);
            } else {
                topPadding = getPaddingTop();
                bottomPadding = getPaddingBottom();
            }
        }
    }


    /**
     * Only delegates. The drag percent is not used to change the GIF or text.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        super.onMoving(isDragging, percent, offset, headerHeight, extendHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under an exact height, vertical padding is dropped so it does not eat into the fixed
        // space. Otherwise the stored padding is restored around the wrapped content. Both cases
        // run before super measures.
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        //优化自定义padding
        if(heightMode == View.MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft() ,0 , getPaddingRight() ,0);
        }
        else {
            setPadding(getPaddingLeft() ,topPadding , getPaddingRight() ,bottomPadding);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        super.onInitialized(kernel, height, extendHeight);
        binding.titleText.setTextColor(textColor);
        // Asks the refresh kernel to paint the header background with primaryColor.
        kernel.requestDrawBackgroundFor(this, primaryColor);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (success) {
            binding.titleText.setText(textFinish);
        } else {
            binding.titleText.setText(textFail);
        }
        // Returns the base class result unchanged. Only the title text differs between success and
        // failure.
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState
            , @NonNull RefreshState newState) {

        // skipMemoryCache makes every load decode the GIF from assets again instead of reusing a
        // cached copy.
        RequestOptions options = new RequestOptions().skipMemoryCache(true);
        String path_pull, path_release;
        if (style == 0) {
            path_pull = "file:///android_asset/ic_refresh_one.gif";
            path_release = "file:///android_asset/ic_refresh_two.gif";
        } else {
            path_pull = "file:///android_asset/ic_refresh_three.gif";
            path_release = "file:///android_asset/ic_refresh_four.gif";
        }

        // Refreshing and RefreshReleased change only the text, so the release GIF keeps playing.
        // Any state not listed leaves both text and image as they are, which keeps the finish text
        // from onFinish.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                binding.titleText.setText(textPullDown);

                Glide.with(context).asGif().load(path_pull)
                        .apply(options)
                        .into(binding.refreshImage);
                break;
            case Refreshing:
            case RefreshReleased:
                binding.titleText.setText(textRefreshing);
                break;
            case ReleaseToRefresh:
                Glide.with(context).asGif().load(path_release)
                        .apply(options)
                        .into(binding.refreshImage);

                binding.titleText.setText(textReleaseToRefresh);
                break;
            case Loading:
                binding.titleText.setText(textLoading);
                break;
        }
    }
}
