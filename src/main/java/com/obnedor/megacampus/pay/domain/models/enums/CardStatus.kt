/*
 * Lists twelve card states. Each status string equals its constant's name, so converting between
 * the name and the status string loses nothing.
 */
package com.obnedor.megacampus.pay.domain.models.enums

enum class CardStatus(val status: String) {
    OPEN("OPEN"),
    NOT_ACTIVE("NOT_ACTIVE"),
    LOST("LOST"),
    STOLEN("STOLEN"),
    LIMITED("LIMITED"),
    VIP("VIP"),
    INTERNAL("INTERNAL"),
    COMPROMISED("COMPROMISED"),
    CLOSED("CLOSED"),
    UNTIL_CLARIFICATION("UNTIL_CLARIFICATION"),
    ORDERED("ORDERED"),
    EXPIRED("EXPIRED")
}
