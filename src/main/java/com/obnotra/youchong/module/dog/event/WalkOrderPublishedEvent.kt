package com.obnotra.youchong.module.dog.event

/**
 * Marker event with no fields, posted when a walk order has been published.
 */
class WalkOrderPublishedEvent
