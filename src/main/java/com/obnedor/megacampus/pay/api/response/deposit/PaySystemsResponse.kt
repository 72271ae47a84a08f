/*
 * Gives an ArrayList of PaySystemsResponseItem its own type name, adding no members.
 */
package com.obnedor.megacampus.pay.api.response.deposit

class PaySystemsResponse : ArrayList<PaySystemsResponseItem>()
