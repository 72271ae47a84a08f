/*
 * Sorts integer operation codes into income or consumption, and returns NOT_FOUND for any code
 * missing from the branches.
 */
package com.obnedor.megacampus.pay.domain.models.enums

enum class Operations {
    INCOME, CONSUMPTION, NOT_FOUND;

    companion object {
        fun getProperty(value: Int): Operations {
            return when (value) {
                // The when checks its branches top to bottom, so a code listed twice would take
                // its first match. For example, 10 gives CONSUMPTION, 5 gives INCOME and 0 gives
                // NOT_FOUND.
                15, 110, 111, 112, 113, 115, 118, 130, 142, 143, 147,
                176, 175, 177, 183, 184, 803, 823, 829, 832, 10 -> CONSUMPTION
                114, 5, 148, 140, 141, 127, 804, 824, 830 -> INCOME
                63 -> CONSUMPTION
                121, 123, 124 -> CONSUMPTION
                122, 125 -> INCOME
                20, 21, 43, 47, 48, 58, 133 -> INCOME
                42, 59, 76, 77, 132 -> CONSUMPTION
                50, 51, 52, 53, 54 -> CONSUMPTION
                64, 65 -> INCOME
                else -> NOT_FOUND
            }
        }
    }

}
