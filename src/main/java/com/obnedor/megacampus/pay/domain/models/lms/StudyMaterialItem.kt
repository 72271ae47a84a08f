/*
 * Holds one study material's id, title and link, each a non-null string.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class StudyMaterialItem(
    val itemId: String,
    val title: String,
    val link: String
)
