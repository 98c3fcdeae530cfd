package com.obnotra.youchong.module.dog.event

/**
 * Marker event with no fields, posted when a dog has been added, edited or deleted.
 */
class DogChangedEvent
