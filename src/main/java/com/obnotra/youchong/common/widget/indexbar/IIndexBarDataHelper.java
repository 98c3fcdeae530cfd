/*
 * Contract for preparing pinyin-indexed lists: convert entries, fill their tags, collect the
 * sorted index letters, then sort the source. Each method returns the helper, so calls can be
 * chained, and sorting relies on tags filled beforehand.
 */
package com.obnotra.youchong.common.widget.indexbar;

import java.util.List;

public interface IIndexBarDataHelper {

    /**
     * 数据转换，将字段转换首字母和拼音，方便后面对数据进行排序
     */
    IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> data);

    /**
     * 填充Tag数据
     */
    IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> sourceDatas);

    /**
     * 从原数据中获取索引数据，这里主要是获取所有的真实存在的TAG，以字母表的顺序排序
     */
    IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas,
                                            List<String> indexDatas);

    /**
     * 对原数据进行排序，这里主要是对字母进行排序(由于之前已经将TAG装换好了，这里直接使用TAG)
     */
    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas);

}
