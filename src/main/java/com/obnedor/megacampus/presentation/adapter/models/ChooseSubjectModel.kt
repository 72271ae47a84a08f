/*
 * A Serializable list of choice rows, each with a title, a check state, and an optional position
 * and icon resource.
 */
package com.obnedor.megacampus.presentation.adapter.models

import java.io.Serializable

data class ChooseSubjectModel(
    val data: List<Item>,
) :
    Serializable {
    data class Item(
        val title: String,
        val position: Int? = null,
        val isChecked: Boolean,
        val icon: Int? = null,
    ) : Serializable
}
