/*
 * Shows disposition tags as wrapping, single-line text chips and lets the user check up to
 * maxCheck of them. setData builds the chips and gathers the beans that arrive checked. Each click
 * toggles the tapped bean's isCheck, adjusts checkedItems, rebuilds every chip from data to
 * restyle it, and passes the dash-joined names and the count to the listener. Beans are changed in
 * place, so the caller's list reflects the choices. Without a listener, a click changes no bean.
 */
package com.obnotra.youchong.module.dog.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.module.dog.data.DispositionBean;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class DogDispositionFlexBoxLayout extends FlexboxLayout {

    private List<DispositionBean> data;
    /**
     * Holds checked beans in order: first those setData found checked, then each one as it is
     * clicked. getChoose follows this order.
     */
    private List<DispositionBean> checkedItems = new ArrayList<>();
    private int maxCheck = 3;

    public OnChooseChangeListener chooseChangeListener;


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
        setFlexWrap(FlexboxLayout.FLEX_WRAP_WRAP);
        setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
        setDividerDrawableVertical(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_divide_width_20));
        setDividerDrawableHorizontal(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_divide_height_12));

    }

    /**
     * Resets views and selection first, so a null or empty list ends with no chips and a count of
     * 0.
     */
    public void setData(List<DispositionBean> data) {
        removeAllViews();
        this.data = data;
        checkedItems.clear();
        if (data == null || data.isEmpty()) {
            return;
        }
        for (int x = 0; x < data.size(); x++) {
            DispositionBean bean = data.get(x);
            if (bean.isCheck) {
                checkedItems.add(bean);
            }
            addItem(bean);
        }
    }


    public void addItem(DispositionBean bean) {
        // The inflated root is the TextView itself. It is inflated unattached and added at the
        // end, so the flexbox gives it layout params.
        TextView nameLabel = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_select_disposition_box, this, false);
        nameLabel.setText(bean.name);
        nameLabel.setTag(bean);
        if (bean.isCheck) {
            nameLabel.setBackgroundResource(R.drawable.bg_round_shape_stroke_20dp_f0f0f3);
            nameLabel.setTextColor(getResources().getColor(R.color.textPrimary));
        } else {
            nameLabel.setBackgroundResource(R.drawable.bg_round_shape_20dp_f0f0f3);
            nameLabel.setTextColor(getResources().getColor(R.color.textTertiary));
        }
        // A long name is cut to one line ending in an ellipsis, so no chip grows taller than one
        // line.
        nameLabel.setEllipsize(TextUtils.TruncateAt.END);
        nameLabel.setMaxLines(1);
        nameLabel.setOnClickListener(itemClickListener);
        addView(nameLabel);
    }

    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // This flip is lost on rebuild, which swaps in new views styled from bean.isCheck.
            v.setSelected(!v.isSelected());
            if (chooseChangeListener != null) {
                DispositionBean bean = (DispositionBean) v.getTag();
                // Below the cap a tap toggles freely; at the cap only a checked chip can be turned
                // off. For example, with maxCheck 2 and A and B checked, tapping C changes
                // nothing, and tapping A leaves only B. Above the cap, as after setData with extra
                // checked beans, taps change nothing.
                if (checkedItems.size() < maxCheck) {
                    bean.isCheck = !bean.isCheck;
                    if (bean.isCheck) {
                        checkedItems.add(bean);
                    } else {
                        checkedItems.remove(bean);
                    }
                    rebuild();
                } else {
                    if (checkedItems.size() == maxCheck && bean.isCheck) {
                        checkedItems.remove(bean);
                        bean.isCheck = !bean.isCheck;
                        rebuild();
                    }
                }
                // The selection holds beans passed in already checked as well as those checked
                // by clicks.
                chooseChangeListener.onChooseChanged(getChoose(), checkedItems.size());
            }
        }
    };

    private void rebuild() {
        removeAllViews();
        for (DispositionBean dataBean : data) {
            addItem(dataBean);
        }
    }

    public void setMaxCheck(int maxCheck) {
        this.maxCheck = maxCheck;
    }

    /**
     * Joins the names with dashes and strips the first one, so A then B gives "A-B"; an empty
     * selection gives "".
     */
    private String getChoose() {
        String str = "";
        for (DispositionBean bean : checkedItems) {
            str += "-" + bean.name;
        }
        return str.length() > 0 ? str.substring(1) : str;
    }

    public void setOnChooseChangeListener(OnChooseChangeListener listener) {
        chooseChangeListener = listener;
    }

    public interface OnChooseChangeListener {
        void onChooseChanged(String ans, int count);
    }
}
