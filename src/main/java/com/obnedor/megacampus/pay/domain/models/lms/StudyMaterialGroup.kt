/*
 * Gives a name and type to a mutable ArrayList of study material items.
 */
package com.obnedor.megacampus.pay.domain.models.lms

import java.util.ArrayList

data class StudyMaterialGroup(
    val name: String,
    val type: String,
    val materials: ArrayList<StudyMaterialItem>
)
