/*
 * Posted on EventBus by NoviceSelectDialog with the chosen dog's id.
 */
package com.obnotra.youchong.module.discover.event

class SelectDogEvent (val dogId: String)
