/*
 * Declares the public IPv4 lookup, whose network failures surface as IOException.
 */
package com.obnedor.megacampus.pay.datasource.other

import java.io.IOException

interface RemoteFreeDataSourceInterface {
    @Throws(IOException::class)
    fun getIpV4(): String
}
