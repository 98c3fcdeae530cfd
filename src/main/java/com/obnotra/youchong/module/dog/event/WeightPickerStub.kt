package com.obnotra.youchong.module.dog.event

/**
 * Marker event with no fields, for the weight picker.
 */
class WeightPickerStub
