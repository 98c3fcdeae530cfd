package com.obnotra.youchong.module.mine.support

/** Posted on the EventBus when a walk order was cancelled, completed or paid from its detail screen. */
class OrderChangedEvent
