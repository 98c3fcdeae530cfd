package com.obnotra.youchong.common.module.dog.event

/**
 * 发布成功
 */
class PublishSuccessEvent
