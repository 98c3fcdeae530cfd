/*
 * Lays out disposition tags as wrapping chips, each with a delete icon, and lets the user check up
 * to maxCheck of them. setData inflates one chip per bean and collects the beans that arrive
 * checked. A click flips the bean's isCheck in place, updates checkedItems and rebuilds every chip
 * so their styling matches, then reports the joined names and the count. The beans are shared with
 * the caller's list, so checks made here show there. The delete icon only reports a name; a chip
 * disappears only after a new setData.
 */
package com.obnotra.youchong.module.dog.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.module.dog.data.DispositionBean;
import com.elvishew.xlog.XLog;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class DogCustomDispositionFlexBoxLayout extends FlexboxLayout {

    private List<DispositionBean> data;
    /**
     * Holds the checked beans, those passed in checked first, then in the order they were clicked;
     * getChoose joins their names in that order.
     */
    private List<DispositionBean> checkedItems = new ArrayList<>();
    /**
     * The default cap is 3 checked tags; setMaxCheck changes it for later clicks.
     */
    private int maxCheck = 3;

    public OnChooseChangeListener chooseChangeListener;

    public DogCustomDispositionFlexBoxLayout(Context context) {
        super(context);
        init();
    }

    public DogCustomDispositionFlexBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DogCustomDispositionFlexBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFlexWrap(FlexboxLayout.FLEX_WRAP_WRAP);
        setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
        // The two divider drawables space the chips within a row and between wrapped rows.
        setDividerDrawableVertical(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_divide_width_20));
        setDividerDrawableHorizontal(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_divide_height_12));
    }

    public void setData(List<DispositionBean> data) {
        // Old chips and the old selection are dropped before the new list is read, so a null or
        // empty list leaves the layout empty with nothing selected.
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
        // The chip is inflated without attaching so FlexboxLayout can supply its layout params,
        // then added at the end. The bean is stored as the tag so the click handler can find it.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_select_custom_disposition_box, this, false);
        TextView nameLabel = itemView.findViewById(R.id.txt_label);
        ImageView mBtnDelete = itemView.findViewById(R.id.btn_delete_labels);
        nameLabel.setText(bean.name);
        itemView.setTag(bean);
        if (bean.isCheck) {
            itemView.setBackgroundResource(R.drawable.bg_round_shape_stroke_20dp_f0f0f3);
            nameLabel.setTextColor(getResources().getColor(R.color.textPrimary));
        } else {
            itemView.setBackgroundResource(R.drawable.bg_round_shape_20dp_f0f0f3);
            nameLabel.setTextColor(getResources().getColor(R.color.textTertiary));
        }
        itemView.setOnClickListener(itemClickListener);

        // The listener is called without a null check, so it must be set before a delete icon is
        // tapped.
        mBtnDelete.setOnClickListener(v -> {
            XLog.d("aaaaaaaaaaaaa删除" + bean.name);
            chooseChangeListener.onDeleteLabel(bean.name);
        });
        addView(itemView);
    }

    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // This flips only the tapped view's state. rebuild replaces that view, so chip styling
            // really follows bean.isCheck.
            v.setSelected(!v.isSelected());
            if (chooseChangeListener != null) {
                DispositionBean bean = (DispositionBean) v.getTag();
                // With maxCheck 3 and two chips checked, tapping an unchecked chip makes three. At
                // three, tapping a checked chip unchecks it, while tapping an unchecked chip
                // changes nothing but is still reported. If setData delivered more than maxCheck
                // checked beans, neither branch changes anything.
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
                // Count and text always report checkedItems, including the beans pre-checked in
                // setData. Items that were already checked count toward maxCheck.
                chooseChangeListener.onChooseChanged(getChoose(), checkedItems.size());
            }
        }
    };

    private void rebuild() {
        removeAllViews();
        // Rebuilds from data, so setData must already have stored a non-null list.
        for (DispositionBean dataBean : data) {
            addItem(dataBean);
        }
    }

    public void setMaxCheck(int maxCheck) {
        this.maxCheck = maxCheck;
    }

    private String getChoose() {
        String str = "";
        for (DispositionBean bean : checkedItems) {
            str += "-" + bean.name;
        }
        // Drops the leading dash: names Calm and Shy give "-Calm-Shy", which is returned as
        // "Calm-Shy". No checked beans give "".
        return str.length() > 0 ? str.substring(1) : str;
    }

    public void setOnChooseChangeListener(OnChooseChangeListener listener) {
        chooseChangeListener = listener;
    }

    public interface OnChooseChangeListener {

        void onDeleteLabel(String name);

        void onChooseChanged(String ans, int count);

    }
}
