package com.obnotra.youchong.common.module.dog.event

/**
 * 获取我的狗狗ID
 */
class DogsIdEvent(var dogIds: String)
