/*
 * Immutable record of one dog's profile, with every field a string, including breed and city codes
 * beside their names.
 */
package com.obnotra.youchong.common.module.dog.data

data class DogInfo(
    val dogId: String,
    val dogAvatar: String,
    val nickname: String,
    val breed: String,
    val breedName: String,
    val gender: String,
    val birthday: String,
    val disposition: String,
    val city: String,
    val cityCode: String,
    val isSterilization: String,
)
