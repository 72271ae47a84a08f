/*
 * Marker interface that every target passed to toNavigate implements.
 */
package com.obnedor.megacampus.core.navigation

interface RoutingScreen
