package com.obnotra.youchong.common.module.dog.event

/**
 * 编辑狗狗信息
 */
class EditDogEvent
