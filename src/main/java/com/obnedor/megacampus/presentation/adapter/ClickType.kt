/*
 * Selects which callback a confirmed payment dialog reports to.
 */
package com.obnedor.megacampus.presentation.adapter

enum class ClickType { BALANCE, RECEIPT }
