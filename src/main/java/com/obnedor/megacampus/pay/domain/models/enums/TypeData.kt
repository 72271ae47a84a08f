/*
 * Identifies which personal-data field a value belongs to: name parts, birth and registration
 * details, passport data and document numbers.
 */
package com.obnedor.megacampus.pay.domain.models.enums

enum class TypeData {
    FIRST_NAME,
    LAST_NAME,
    SECOND_NAME,
    DATE_BIRTHDAY,
    PLACE_BIRTH,
    PLACE_REGISTER,
    PASS_SERIA,
    PASS_NUM,
    PASS_DATE_CREATE,
    SNILS,
    INN
}
