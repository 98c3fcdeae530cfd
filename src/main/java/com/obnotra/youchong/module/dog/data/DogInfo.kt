/*
 * Holds a dog record whose fields, even gender, birthday and hasDogCard, are all Strings that
 * callers must parse.
 */
package com.obnotra.youchong.module.dog.data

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
    val hasDogCard: String,
    val cityCode: String,
    val isSterilization: String
)
