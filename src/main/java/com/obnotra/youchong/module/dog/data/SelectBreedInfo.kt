/*
 * Holds breed choices as two mutable lists: a hot list and a full list.
 */
package com.obnotra.youchong.module.dog.data

data class SelectBreedInfo(
    val hot: MutableList<BreedBean>,
    val dogs: MutableList<BreedBean>
)
