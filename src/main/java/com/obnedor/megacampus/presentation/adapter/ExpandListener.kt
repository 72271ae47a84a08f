package com.obnedor.megacampus.presentation.adapter

/** Told the adapter position of a semester that was opened, so the list can scroll to it. */
interface ExpandListener {
    fun onExpand(position: Int)
}
