/*
 * Wrapping strip of labels where the user checks up to mMaxCheck beans. setData inflates one
 * TextView per bean and remembers pre-checked ones. Each tap flips the tapped bean's isCheck
 * within the limit, and checkLabel rebuilds every view so styles follow isCheck. The listener then
 * receives the checked names joined by "-". setData must run before any tap.
 */
package com.obnotra.youchong.common.module.dog.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.module.dog.data.DispositionBean;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择狗狗性格
 */
public class DogDispositionFlexBoxLayout extends FlexboxLayout {

    /**
     * Checked beans, those passed in checked first, then in click order; getChoose joins them in
     * this order.
     */
    private List<DispositionBean> mCheckData = new ArrayList<>();
    private List<DispositionBean> mData;

    public OnChooseChangeListener mOnChooseChangeListener;

    /**
     * 最大可选择的数量
     */
    private int mMaxCheck = 3;

    public DogDispositionFlexBoxLayout(Context context) {
        super(context);
        init();
    }

    public DogDispositionFlexBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DogDispositionFlexBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Labels wrap onto new rows, with divider drawables only between items and between rows.
        setFlexWrap(FlexWrap.WRAP);
        setShowDivider(SHOW_DIVIDER_MIDDLE);
        setDividerDrawableVertical(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_divide_width_20));
        setDividerDrawableHorizontal(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_divide_height_12));
    }


    public void setData(List<DispositionBean> list) {
        removeAllViews();
        this.mData = list;
        // Checked state is rebuilt from each bean's isCheck; a null or empty list leaves the
        // layout empty.
        mCheckData.clear();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isCheck) mCheckData.add(list.get(i));
                addView(list.get(i));
            }
        }
    }

    /**
     * Styling depends only on entity.isCheck, so a label is refreshed by re-inflating it. A bean
     * added here directly is not in mData and is dropped at the next checkLabel.
     */
    public void addView(DispositionBean entity) {
        final TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_select_disposition_box, this, false);
        view.setText(entity.name);
        view.setTag(entity);
        if(entity.isCheck){
            view.setBackgroundResource(R.drawable.bg_round_shape_stroke_20dp_f0f0f3);
            view.setTextColor(getResources().getColor(R.color.textPrimary));
        }else{
            view.setBackgroundResource(R.drawable.bg_round_shape_20dp_f0f0f3);
            view.setTextColor(getResources().getColor(R.color.textTertiary));
        }
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setMaxLines(1);
        view.setOnClickListener(mOnClickListener);
        addView(view);

    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.setSelected(!v.isSelected());
            // Every state change sits inside this check; without a listener a tap only flips the
            // view's selected flag.
            if (mOnChooseChangeListener != null) {
                DispositionBean bean = (DispositionBean) v.getTag();
                // With max 3 and two checked, any tap toggles. With three checked, a checked label
                // unchecks and an unchecked one is ignored, yet the listener still fires. If the
                // count exceeds max, e.g. after lowering setMaxCheck, neither branch runs.
                if (mCheckData.size() < mMaxCheck) {
                    bean.isCheck = !bean.isCheck;
                    if (bean.isCheck) {
                        mCheckData.add(bean);
                    } else {
                        mCheckData.remove(bean);
                    }
                    checkLabel();
                }else if(mCheckData.size() == mMaxCheck && bean.isCheck){
                    mCheckData.remove(bean);
                    bean.isCheck = !bean.isCheck;
                    checkLabel();
                }
                mOnChooseChangeListener.onChange(getChoose());
            }
        }
    };


    /**
     * Recreates every label from mData in list order, so the order on screen never changes.
     */
    private void checkLabel() {
        removeAllViews();
        for (DispositionBean bean : mData) {
            addView(bean);
        }
    }

    public void setMaxCheck(int num) {
        this.mMaxCheck = num;
    }

    /**
     * Checked names A and B give "-A-B", trimmed to "A-B"; no checked beans give "".
     */
    private String getChoose() {
        String result = "";
        for (DispositionBean bean : mCheckData) {
            result += ("-" + bean.name);
        }
        if (result.length() > 0)
            result = result.substring(1);
        return result;
    }

    public void setOnChooseChangeListener(OnChooseChangeListener onChooseChangeListener) {
        this.mOnChooseChangeListener = onChooseChangeListener;
    }

    public interface OnChooseChangeListener {
        void onChange(String choose);
    }

}
