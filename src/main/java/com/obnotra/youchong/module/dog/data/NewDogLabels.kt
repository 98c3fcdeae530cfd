package com.obnotra.youchong.module.dog.data

/**
 * Disposition labels offered when a dog is created: the common ones and the user's own.
 */
data class NewDogLabels(val hot: List<String>, val custom: List<String>)
