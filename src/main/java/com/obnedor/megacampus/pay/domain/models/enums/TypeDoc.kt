/*
 * Two document kinds, SNILS and INN, without TabDoc's DEFAULT constant.
 */
package com.obnedor.megacampus.pay.domain.models.enums

enum class TypeDoc {
    SNILS, INN;
}
