package com.obnotra.youchong.module.dog.event

/**
 * Marker event with no fields, posted when a dog walk has ended.
 */
class WalkEndedEvent
