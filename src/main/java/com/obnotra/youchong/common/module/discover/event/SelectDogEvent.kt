package com.obnotra.youchong.common.module.discover.event

/**
 * 选择狗狗之后的Event
 */
class SelectDogEvent(val dogId: String)
