/*
 * Shows a bottom sheet with three linked wheels for picking a level-1, level-2 and level-3 area
 * from a tree read from the area.json asset. Loading builds that tree into the static rootArea and
 * registers every node below the root by id in the static areasById map, which every dialog
 * instance shares. applyAreaCode turns a numeric code into the three selected nodes and then
 * refills and positions all wheels; the province and city wheels call it with the chosen node's id
 * whenever their scrolling ends. On confirm, the current wheel positions are mapped back through
 * the tree, and the ids and joined names go to the caller's AddressCallback.
 */
package com.obnotra.youchong.module.mine.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.SparseArray;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.util.JsonUtil;
import com.obnotra.youchong.databinding.AreaPickerBinding;
import com.pl.wheelview.WheelView;

import ezy.assist.dialog.BottomDialog;
import ezy.assist.util.IoUtil;

import java.io.IOException;

import ezy.assist.dialog.BottomDialog;
import ezy.assist.util.IoUtil;
import java.util.ArrayList;

public class SelectAddressDialog extends BottomDialog {

    /**
     * Static, so Area.init fills it once per process and every dialog reads the same map; keyed by
     * area id, with the root itself never put in.
     */
    static SparseArray<Area> areasById = new SparseArray<>();

    AreaPickerBinding binding;

    /**
     * Slots 0 to 2 hold the nodes chosen for the three wheels; only applyAreaCode sets them, and
     * the city wheel listener reads slot 0.
     */
    Area[] selectedAreas = new Area[3];
    static Area rootArea;

    public SelectAddressDialog(Context context) {
        super(context);
        setBackgroundDim(0.5F);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_select_address, null, false);
        setContent(binding.getRoot()).bindCancelButtons();
        // Only the first construction reads the asset; later dialogs reuse the static tree and id
        // map.
        if(rootArea==null){
            rootArea = Area.load(getContext(),"area.json");
        }

        binding.provinceWheel.setOnSelectListener(new WheelView.OnSelectListener(){
            @Override
            public void endSelect(int position, String text) {
                com.elvishew.xlog.XLog.i("province ==> " + position + ", " + text);
                // Re-derives all three levels from the chosen province's id, so the city and area
                // wheels refill with that province's children.
                applyAreaCode(rootArea.children[position].id);
            }

            @Override
            public void selecting(int position, String text) {

            }
        });

        binding.cityWheel.setOnSelectListener(new WheelView.OnSelectListener(){
            @Override
            public void endSelect(int position, String text) {
                com.elvishew.xlog.XLog.i("city ==> " + position + ", " + text);
                // Uses the province from the last applyAreaCode, which matches the province wheel
                // because that wheel's endSelect also goes through applyAreaCode.
                applyAreaCode(selectedAreas[0].children[position].id);
            }
            @Override
            public void selecting(int position, String text) {

            }
        });
    }

    /** Popup and wait for user to choose area */
    public SelectAddressDialog showAddressPicker(String areaCode,int  type, AddressCallback callback) {
        // A null or non-numeric code leaves 0; unless some area has id 0, applyAreaCode then falls
        // back to the first province, and since 0 equals its own level-1 prefix, the first city
        // and first area follow.
        int code = 0;
        try {
            code = Integer.valueOf(areaCode);
        } catch (Exception ex) {
        }
        applyAreaCode(code);

        setClickListener(v -> {
            if(callback == null) return;
            // Confirm does nothing while any wheel is still scrolling, so the user must tap again
            // once it settles.
            if (binding.provinceWheel.isScrolling() || binding.cityWheel.isScrolling() || binding.areaWheel.isScrolling()) return;
            try {
                // Any failure in the lookup or the callback, such as an index past a node's
                // children, is swallowed and the dialog stays open.
                Area lv1 = rootArea.children[binding.provinceWheel.getSelected()];
                Area lv2 = lv1.children[binding.cityWheel.getSelected()];
                Area lv3 = lv2.children[binding.areaWheel.getSelected()];
                // Type 0 passes one comma-joined id string; any other type passes the three ids as
                // separate strings.
                if(type == 0){
                    // This is a substring test on the list, so a name of "" also matches. For
                    // matching names the first id becomes "0" and the level-1 and level-2 ids fill
                    // the next two places, dropping the level-3 id, while the name still joins all
                    // three levels.
                    if("北京市,天津市,上海市,重庆市,香港特别行政区,澳门特别行政区".contains(lv1.name)){
                        callback.onAddressSelected(new String[]{"0," + lv1.id + "," + lv2.id},lv1.name + lv2.name + lv3.name);
                    }else {
                        callback.onAddressSelected(new String[]{lv1.id + "," + lv2.id + "," + lv3.id},lv1.name + lv2.name + lv3.name);
                    }
                }else {

                    if("北京市,天津市,上海市,重庆市,香港特别行政区,澳门特别行政区".contains(lv1.name)){
                        callback.onAddressSelected(new String[]{"0" ,lv1.id + "", lv2.id + ""},lv1.name + lv2.name + lv3.name);
                    }else {
                        callback.onAddressSelected(new String[]{lv1.id + "", lv2.id + "", lv3.id + ""},lv1.name + lv2.name + lv3.name);
                    }
                }

                // Reached only after the callback returns normally.
                dismiss();
            } catch (Exception ex) {
            }

        }, R.id.btn_confirm);
        show();

        return this;
    }

    /**
     * Splits the code into its level prefixes and looks each up in areasById, e.g. 123456 gives
     * 120000 and 123400. A code equal to its level-1 prefix, such as 120000, selects that node's
     * first child and grandchild. A level-2 code such as 123400 empties the third slot. If the
     * level-2 prefix is absent but the full code exists, that node moves up into the second slot.
     */
    void applyAreaCode(int areaCode) {
        int areaCode1 = (areaCode / 10000) * 10000;
        int areaCode2 = (areaCode / 100) * 100;
        selectedAreas[0] = areasById.get(areaCode1, rootArea.getFirstChild());
        selectedAreas[1] = areasById.get(areaCode2, Area.EMPTY);
        selectedAreas[2] = areasById.get(areaCode, Area.EMPTY);

        // An unknown level-1 prefix leaves slot 0 as the first province rather than EMPTY, so this
        // branch cascades only for an exact level-1 code or a root without children.
        if (areaCode1 == areaCode || selectedAreas[0] == Area.EMPTY) {
            selectedAreas[1] = selectedAreas[0].getFirstChild();
            selectedAreas[2] = selectedAreas[1].getFirstChild();
        } else if (areaCode2 == areaCode) {
            selectedAreas[2] = Area.EMPTY;
        } else if (selectedAreas[1] == Area.EMPTY) {
            selectedAreas[1] = selectedAreas[2];
            selectedAreas[2] = Area.EMPTY;
        }

        // Wheels are refilled before they are positioned. A level with no children shows one blank
        // entry because getChildrenNames substitutes EMPTY, and EMPTY's index of 0 puts its wheel
        // at the top.
        binding.provinceWheel.setData(rootArea.getChildrenNames());
        binding.cityWheel.setData(selectedAreas[0].getChildrenNames());
        binding.areaWheel.setData(selectedAreas[1].getChildrenNames());

        binding.provinceWheel.setDefault(selectedAreas[0].index);
        binding.cityWheel.setDefault(selectedAreas[1].index);
        binding.areaWheel.setDefault(selectedAreas[2].index);
    }

    public interface AddressCallback {
        void onAddressSelected(String[] area,String areaName);
    }

    @Keep
    public static class Area {

        /**
         * Shared blank node with name "", no children and index 0, used as the placeholder
         * wherever a level has nothing to show.
         */
        public static final Area EMPTY = new Area();

        // Area id
        public int id;
        // Area name
        public String name = "";
        // Children of area
        public Area[] children;
        // Index in parent
        public int index;
        public boolean isSelected;

        /**
         * Replaces a null or empty children array with {EMPTY} in place, so afterwards the node
         * reports one blank child.
         */
        public ArrayList<String> getChildrenNames() {
            if (children == null || children.length == 0) children = new Area[]{EMPTY};
            return toNames(children);
        }

        public Area getFirstChild() {
            return children == null || children.length == 0 ? EMPTY : children[0];
        }

        /**
         * Matches by exact name. A null or empty name, or no match, returns the first child; like
         * getChildrenNames, it installs {EMPTY} for a childless node.
         */
        public Area getChild(String area) {
            if (children == null || children.length == 0) children = new Area[]{EMPTY};
            if (TextUtils.isEmpty(area)) return children[0];
            for (int i = 0; i < children.length; ++i)
                if (area.equals(children[i].name)) return children[i];
            return children[0];
        }

        /**
         * Parses the asset text as JSON into an Area tree and indexes it; returns null when
         * reading the asset throws an IOException.
         */
        public static Area load(Context ctx, String assets) {
            try {
                Area root = JsonUtil.fromJson(IoUtil.readString(ctx.getAssets().open(assets)), Area.class);
                root.init();
                return root;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Recursively registers each descendant in areasById and records its position among its
         * siblings, which applyAreaCode later passes to setDefault; for a duplicate id the node
         * put last wins.
         */
        public void init() {
            if (children == null || children.length == 0) return;
            for (int i = 0; i < children.length; ++i) {
                areasById.put(children[i].id, children[i]);
                children[i].index = i;
                children[i].init();
            }
        }

        public static ArrayList<String> toNames(Area[] children) {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < children.length; ++i)
                list.add(children[i].name);
            return list;
        }

        /**
         * Falls back to children[0] when no name matches, so it needs a non-null name and at least
         * one child.
         */
        public static Area getChild(Area[] children, String area) {
            for (int i = 0; i < children.length; ++i)
                if (area.equals(children[i].name)) return children[i];
            return children[0];
        }

        /**
         * Walks down by name one level at a time, and each name that is missing falls back to that
         * level's first child.
         */
        public static Area[] getChild(Area root, String lv1, String lv2, String lv3) {
            Area[] areas = new Area[3];
            areas[0] = root.getChild(lv1);
            areas[1] = areas[0].getChild(lv2);
            areas[2] = areas[1].getChild(lv3);
            return areas;
        }
    }

}
