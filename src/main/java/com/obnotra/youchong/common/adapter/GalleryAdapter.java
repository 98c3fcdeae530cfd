/*
 * Shows one pager page per dog from the given list, loading each dog's image with Glide and a
 * select button that reflects its isSelector flag. Tapping a page's image flips that flag on the
 * shared MineDogListInfo object and adds or removes the dog's id in selectedIds. It then posts a
 * DogIds event on EventBus carrying the updated ids. Each page's root view is added to the
 * container in instantiateItem, removed in destroyItem, and is itself the key object the pager
 * tracks.
 */
package com.obnotra.youchong.common.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obnotra.youchong.R;
import com.obnotra.youchong.databinding.DogSelectBinding;
import com.obnotra.youchong.module.dog.event.DogIds;
import com.obnotra.youchong.module.dog.data.MineDogListInfo;

import ezy.app.rx.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends PagerAdapter {

    /**
     * One RequestOptions instance is shared by every page: it keeps the memory cache on and caches
     * the source data on disk.
     */
    private RequestOptions requestOptions = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA);

    private List<MineDogListInfo> dogs = new ArrayList<>();

    // comma-separated ids of the selected dogs, each preceded by a comma
    private String selectedIds = "";

    public GalleryAdapter(List<MineDogListInfo> dogs) {
        // The list is kept by reference, so toggling a page writes isSelector into the caller's
        // objects.
        this.dogs = dogs;
    }

    @Override
    public int getCount() {
        return dogs.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as the key, so a plain identity check is
        // enough.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        DogSelectBinding dogSelectBinding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.pager_dogs, container, false);
        final MineDogListInfo info = dogs.get(position);
        Glide.with(container.getContext()).load(info.role).apply(requestOptions).into(dogSelectBinding.dogImage);
        dogSelectBinding.selectButton.setSelected(info.isSelector);
        dogSelectBinding.dogImage.setOnClickListener(v -> {
            info.isSelector = !info.isSelector;
            dogSelectBinding.selectButton.setSelected(info.isSelector);
            if (info.isSelector) {
                // Each id is appended after a leading comma, for example "" then ",3" then ",3,7".
                selectedIds = selectedIds + "," + info.id;
            } else {
                // Tracing ",3,7": with a comma added it becomes ",3,7,", replacing ",3," gives
                // ",7,", and dropping the last character gives ",7". Matching the id between
                // commas keeps id 3 from matching inside 13.
                selectedIds = (selectedIds + ",").replace("," + info.id + ",", ",");
                selectedIds = selectedIds.substring(0, selectedIds.length() - 1);
            }
            // The leading comma is stripped before posting, so ",7" goes out as "7", and an empty
            // string goes out when nothing is selected.
            EventBus.post(new DogIds(selectedIds.startsWith(",") ? selectedIds.substring(1) : selectedIds));
        });
        View view = dogSelectBinding.getRoot();
        container.addView(view);
        return view;
    }
}
