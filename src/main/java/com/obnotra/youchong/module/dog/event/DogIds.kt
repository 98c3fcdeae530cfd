/*
 * Holds one string of dog ids in a read-only property.
 */
package com.obnotra.youchong.module.dog.event

class DogIds(val dogIds: String)
