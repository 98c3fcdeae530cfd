package com.obnotra.youchong.module.dog.event

/**
 * Marker event with no fields, posted when a message list has been loaded.
 */
class MessagesLoadedEvent
