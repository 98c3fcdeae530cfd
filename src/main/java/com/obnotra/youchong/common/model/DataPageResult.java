package com.obnotra.youchong.common.model;

import ezy.app.data.DataPage;

/**
 * 响应数据 包含有分页对象
 */
public class DataPageResult<ItemType> extends Result<DataPage<ItemType>> {

}
