package com.obnotra.youchong.module.dog.event

/**
 * Marker event with no fields, for the sex picker.
 */
class SexPickerStub
