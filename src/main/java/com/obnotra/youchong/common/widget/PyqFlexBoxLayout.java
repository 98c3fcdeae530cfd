/*
 * Wrapping flex layout of toggleable text chips. setData stores the list and adds one chip per
 * item. A click flips the chip's selected state and reports the current choice plus the chip's tag
 * to the listener. getChoose maps selected child indices back to the stored list, so child i must
 * always match element i of choices.
 */
package com.obnotra.youchong.common.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.module.dog.data.BreedBean;
import com.obnotra.youchong.module.dog.data.CityBean;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class PyqFlexBoxLayout extends FlexboxLayout {

    /**
     * The list last passed to setData; getChoose reads models from it by child index.
     */
    private List choices;
    public OnChooseChangeListener listener;

    public PyqFlexBoxLayout(Context context) {
        super(context);
        initView();
    }

    public PyqFlexBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PyqFlexBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setFlexWrap(FlexWrap.WRAP);
        // Dividers are drawn only between items: the vertical drawable between chips in a row and
        // the horizontal one between rows.
        setShowDivider(SHOW_DIVIDER_MIDDLE);
        setDividerDrawableVertical(ContextCompat.getDrawable(getContext(),
                R.drawable.shape_common_divide_width_20));
        setDividerDrawableHorizontal(ContextCompat.getDrawable(getContext(),
                R.drawable.shape_common_divide_height_12));
    }

    public void setData(List<Object> data) {
        // Old chips are cleared and the list is stored even when it is null or empty, so getChoose
        // then returns an empty list.
        removeAllViews();
        this.choices = data;
        if ((data == null) || data.isEmpty()) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            addItem(data.get(i));
        }
    }

    public void addItem(Object model) {
        // Inflated against this layout without attaching, so the chip gets flexbox layout params
        // before the addView below.
        TextView textView = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.item_select_city_box, this, false);
        textView.setOnClickListener(clickListener);
        if (model instanceof CityBean) {
            CityBean cityBean = ((CityBean) model);
            textView.setTag(cityBean);
            textView.setText(cityBean.getName());
        } else if (model instanceof BreedBean) {
            BreedBean breedBean = (BreedBean) model;
            // For a BreedBean, the tag is its name, while a CityBean chip is tagged with the bean
            // itself.
            textView.setTag(breedBean.getName());
            textView.setText(breedBean.getName());
        } else if (model instanceof String) {
            String str = (String) model;
            textView.setText(str);
            textView.setTag(str);
        } else {
            // Unknown types show empty text and get no tag, so the listener receives null as obj
            // for them.
            textView.setText("");
            textView.setText("");
        }
        //最多显示一行，超出部分显示省略号
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        // addItem adds a chip without adding to choices. Used alone, it leaves child indices out
        // of step with the list that getChoose reads.
        addView(textView);
    }

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The selected flag is the only record of a choice; nothing else stores it.
            view.setSelected(!view.isSelected());
            if (listener != null) {
                listener.onChooseChanged(getChoose(), view.getTag());
            }
        }
    };

    /**
     * 获取选择结果
     */
    public List getChoose() {
        List choose = new ArrayList();
        if ((choices == null) || choices.isEmpty()) {
            return choose;
        }
        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            View view = getChildAt(index);
            if (view.isSelected()) {
                // The result holds the original objects passed to setData, such as CityBean, not
                // their displayed names.
                choose.add(choices.get(index));
            }
        }
        return choose;
    }

    public void setOnChooseChangeListener(OnChooseChangeListener listener) {
        this.listener = listener;
    }

    public interface OnChooseChangeListener {
        void onChooseChanged(List<String> chooseList, Object obj);
    }
}
