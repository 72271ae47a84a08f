/*
 * Nested config tree: items hold optional data entries, and each entry holds values with header,
 * title, subtitle and image strings.
 */
package com.obnedor.megacampus.pay.domain.models.config

data class ConfigMainModel(
    val items: List<Item>
) {
    /**
     * An item's data list is nullable, unlike the values lists nested inside it, so readers must
     * handle its absence.
     */
    data class Item(
        val type: String,
        val isVisible: Boolean,
        val alignment: Boolean,
        val data: List<Data>?,
    ) {
        data class Data(
            val id: String,
            val code: String,
            val values: List<Values>,
        ) {
            data class Values(
                val id: String,
                val header: String,
                val title: String,
                val subtitle: String,
                val image: String,
            )
        }
    }
}
