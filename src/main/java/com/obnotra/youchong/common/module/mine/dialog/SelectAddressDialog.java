/*
 * Bottom-sheet picker with three linked wheels for province, city and district, drawn from a tree
 * parsed once from the area.json asset. Area.init walks that tree, numbering each node by its
 * position among its siblings and registering every node below the root in the static map sAreas.
 * setAddress uses that map to turn one numeric id into the three wheel lists and their selected
 * rows, and scrolling the province or city wheel calls it again so the lower wheels follow. On
 * confirm, the settled rows are read back and turned into ids and names for the caller.
 */
package com.obnotra.youchong.common.module.mine.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.SparseArray;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.util.Convert;
import com.obnotra.youchong.databinding.DialogSelectAddressBinding;
import com.elvishew.xlog.XLog;
import com.pl.wheelview.WheelView;

import ezy.assist.dialog.BottomDialog;
import ezy.assist.util.IoUtil;

import java.io.IOException;
import java.util.ArrayList;

public class SelectAddressDialog extends BottomDialog {
    DialogSelectAddressBinding binding;
    /**
     * Root of the parsed tree, shared by all instances; it stays null if loading failed, so the
     * next constructor tries to load it again.
     */
    static Area sRoot;
    /**
     * Province, city and district currently shown, filled by setAddress, with EMPTY standing for a
     * missing level; the city listener reads slot 0, so setAddress must run first.
     */
    Area[] mAreas = new Area[3];

    /**
     * Every node below the root, keyed by its numeric id and filled by Area.init; a later node
     * with a repeated id replaces the earlier one.
     */
    static SparseArray<Area> sAreas = new SparseArray<>();

    public SelectAddressDialog(Context context) {
        super(context);
        setDimAmount(0.5f);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_select_address, null, false);
        setView(binding.getRoot()).useDefaultActions();
        if (sRoot == null) sRoot = Area.load(getContext(), "area.json");
        binding.wheelProvinces.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int id, String text) {
                XLog.e("province ==> " + id + ", " + text);
                // The province's own id makes setAddress take its first branch, resetting the city
                // and district wheels to their first entries.
                setAddress(sRoot.children[id].id);
            }
        });

        binding.wheelCities.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int id, String text) {
                XLog.e("city ==> " + id + ", " + text);
                // A city id that is a multiple of 100 restarts the district wheel at its first
                // row; an id whose id/100*100 matches no area goes through the last branch of
                // setAddress instead.
                setAddress(mAreas[0].children[id].id);
            }
        });
    }

    void setAddress(int id) {
        // The decimal digits carry the hierarchy: for 110105 the province is 110000 and the city
        // is 110100.
        int provinceId = id / 10000 * 10000;

        int cityId = id / 100 * 100;
        // An unknown province id falls back to the first province, while unknown city or district
        // ids become EMPTY, whose index 0 selects the first row.
        mAreas[0] = sAreas.get(provinceId, sRoot.getFirstChild());
        mAreas[1] = sAreas.get(cityId, Area.EMPTY);
        mAreas[2] = sAreas.get(id, Area.EMPTY);
        // A bare province id, or no province at all, selects the first city and that city's first
        // district.
        if (provinceId == id || mAreas[0] == Area.EMPTY) {
            mAreas[1] = mAreas[0].getFirstChild();
            mAreas[2] = mAreas[1].getFirstChild();
        } else if (cityId == id) {
            mAreas[2] = Area.EMPTY;
        } else if (mAreas[1] == Area.EMPTY) {
            mAreas[1] = mAreas[2];
            mAreas[2] = Area.EMPTY;
        }

        // getChildrenNames gives a childless level a single EMPTY child, so every wheel has at
        // least one row and the confirm handler's children[...] lookups have something to index.
        binding.wheelProvinces.setData(sRoot.getChildrenNames());
        binding.wheelCities.setData(mAreas[0].getChildrenNames());
        binding.wheelAreas.setData(mAreas[1].getChildrenNames());

        binding.wheelProvinces.setDefault(mAreas[0].index);
        binding.wheelCities.setDefault(mAreas[1].index);
        binding.wheelAreas.setDefault(mAreas[2].index);
    }

    public SelectAddressDialog show(String areaId, OnSubmitListener listener) {
        int id = 0;
        try {
            // Unparseable or null input leaves id at 0, which setAddress treats as a province id,
            // so the dialog opens on the first province, city and district unless some area is
            // registered under 0.
            id = Integer.valueOf(areaId);
        } catch (Exception ignored) {
        }
        setAddress(id);
        setActions(v -> {
            if (listener == null) return;
            // Clicks while any wheel is still moving are ignored, so the rows read below match
            // what has settled on screen.
            if (binding.wheelProvinces.isScrolling() || binding.wheelCities.isScrolling() || binding.wheelAreas.isScrolling()) return;
            try {
                Area a = sRoot.children[binding.wheelProvinces.getSelected()];
                Area b = a.children[binding.wheelCities.getSelected()];
                Area c = b.children[binding.wheelAreas.getSelected()];
                // An EMPTY district means the city had no districts, so the city's own id and name
                // are submitted instead of a joined name.
                if (c != Area.EMPTY) listener.onSubmit(new String[]{c.id + "", b.name + c.name});
                else listener.onSubmit(new String[]{b.id + "", b.name});
                // The dialog closes only after a successful submit; any exception while reading
                // the selection is swallowed and leaves it open.
                dismiss();
            } catch (Exception ignored) {
            }
        }, R.id.btn_confirm);
        show();
        return this;
    }

    public interface OnSubmitListener {
        void onSubmit(String[] areaInfo);
    }

    public SelectAddressDialog showPCD(String areaId, int type, OnSubmitPCDListener listener) {
        int id = 0;
        try {
            id = Integer.valueOf(areaId);
        } catch (Exception ignored) {
        }
        setAddress(id);
        setActions(v -> {
            if (listener == null) return;
            if (binding.wheelProvinces.isScrolling() || binding.wheelCities.isScrolling() || binding.wheelAreas.isScrolling()) return;
            try {
                Area a = sRoot.children[binding.wheelProvinces.getSelected()];
                Area b = a.children[binding.wheelCities.getSelected()];
                Area c = b.children[binding.wheelAreas.getSelected()];
                // type 0: ids joined by ',' in a single entry; otherwise one entry per level.
                // Municipalities and special administrative regions get a leading '0'.
                if (type == 0) {
                    if ("北京市,天津市,上海市,重庆市,香港特别行政区,澳门特别行政区".contains(a.name)) {
                        // These regions send only the province and city ids and drop the district
                        // id, while the address text still joins all three names.
                        listener.onSubmitPCD(new String[]{"0,"+ a.id + "," + b.id}, a.name + b.name + c.name);
                    } else {
                        listener.onSubmitPCD(new String[]{a.id + "," + b.id + "," + c.id}, a.name + b.name + c.name);
                    }
                } else {
                    if ("北京市,天津市,上海市,重庆市,香港特别行政区,澳门特别行政区".contains(a.name)) {
                        listener.onSubmitPCD(new String[]{ "0", a.id + "", b.id + ""}, a.name + b.name + c.name);
                    } else {
                        listener.onSubmitPCD(new String[]{a.id + "", b.id + "",c.id + ""}, a.name + b.name + c.name);
                    }
                }
                dismiss();
            } catch (Exception ignored) {
            }
        }, R.id.btn_confirm);
        show();
        return this;
    }

    public interface OnSubmitPCDListener {
        void onSubmitPCD(String[] areaInfo,String address);
    }

    @Keep
    public static class Area {

        /**
         * Shared placeholder with id 0, index 0 and an empty name; it stands in for a missing
         * level and shows as a wheel's single blank row.
         */
        public static final Area EMPTY = new Area();

        public int id;
        public int index;
        public String name = "";
        public boolean isSelected;

        public Area[] children;

        public ArrayList<String> getChildrenNames() {
            // A null or empty child array is replaced in place with {EMPTY}, so later lookups
            // through children find the placeholder; called on EMPTY itself, this makes it its own
            // child.
            if (children == null || children.length == 0) {
                children = new Area[]{EMPTY};
            }
            return toNames(children);
        }

        public Area getFirstChild() {
            return children == null || children.length == 0 ? EMPTY : children[0];
        }

        public Area getChild(String name) {
            if (children == null || children.length == 0) {
                children = new Area[]{EMPTY};
            }
            // An empty name, or one matching no child, returns the first child; when names repeat,
            // the first match wins.
            if (TextUtils.isEmpty(name)) return children[0];
            for (int i = 0; i < children.length; i++) {
                if (name.equals(children[i].name)) {
                    return children[i];
                }
            }
            return children[0];
        }

        public static Area load(Context context, String name) {
            try {
                // Reads the asset as text, maps it onto Area and numbers the tree; an IOException
                // is printed and null is returned.
                Area root = Convert.fromJson(IoUtil.readString(context.getAssets().open(name)), Area.class);
                root.init();
                return root;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        public void init() {
            // Recursion stops at leaves; each child gets its sibling position as index, which
            // setAddress passes to setDefault.
            if (children == null || children.length == 0) return;
            for (int i = 0; i < children.length; i++) {
                sAreas.put(children[i].id, children[i]);
                children[i].index = i;
                children[i].init();
            }
        }

        public static ArrayList<String> toNames(Area[] children) {
            ArrayList<String> areas = new ArrayList<>();
            for (int i = 0; i < children.length; i++) {
                areas.add(children[i].name);
            }
            return areas;
        }

        public static Area getChild(Area[] areas, String name) {
            // With no guard, an empty array throws ArrayIndexOutOfBoundsException at the fallback
            // and a null name throws NullPointerException at the first comparison; otherwise a
            // failed match returns the first element.
            for (int i = 0; i < areas.length; i++) {
                if (name.equals(areas[i].name)) {
                    return areas[i];
                }
            }
            return areas[0];
        }

        public static Area[] getChild(Area root, String province, String city, String area) {
            // Each level falls back to its first child, so an unknown city under a known province
            // yields that province, its first city and that city's first district.
            Area[] areas = new Area[3];
            areas[0] = root.getChild(province);    // 省.获取默认值
            areas[1] = areas[0].getChild(city); // 市.获取默认值
            areas[2] = areas[1].getChild(area);   // 区.获取默认值
            return areas;
        }

    }
}
