/*
 * Distinguishes SNILS from INN and adds a DEFAULT constant beside them.
 */
package com.obnedor.megacampus.pay.domain.models.enums

enum class TabDoc {
    SNILS, INN, DEFAULT;
}
