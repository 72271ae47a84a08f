/*
 * Maps month constants to Russian genitive-case month labels, with a lookup by constant name.
 */
package com.obnedor.megacampus.pay.domain.models.enums

enum class Month(val value: String) {
    JANUARY("Января"),
    FEBRUARY("Февраля"),
    MARCH("Марта"),
    APRIL("Апреля"),
    MAY("Мая"),
    JUNE("Июня"),
    JULY("Июля"),
    AUGUST("Августа"),
    SEPTEMBER("Сентября"),
    OCTOBER("Октября"),
    NOVEMBER("Ноября"),
    DECEMBER("Декабря");

    companion object {
        fun getByName(name: String): String {
            // The match is exact and case-sensitive: "MARCH" gives "Марта", while "March" or an
            // unknown name falls back to January's label.
            val selectedEnum = values().find { it.name == name }
            return selectedEnum?.value ?: JANUARY.value
        }
    }
}
