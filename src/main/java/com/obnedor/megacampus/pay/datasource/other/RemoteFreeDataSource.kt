/*
 * Fetches the caller's public IPv4 address as text from the ipify service with a blocking call. A
 * failed HTTP status or a missing body yields an empty string, while transport failures still
 * escape as IOException.
 */
package com.obnedor.megacampus.pay.datasource.other

import com.obnedor.megacampus.pay.api.client.FreeApi
import java.io.IOException
import javax.inject.Inject

class RemoteFreeDataSource @Inject constructor(
    private val apiFree: FreeApi
): RemoteFreeDataSourceInterface {
    @Throws(IOException::class)
    override fun getIpV4(): String {
        val call = apiFree.getIpV4("https://api.ipify.org/")
        val response = call.execute()
        if (response.isSuccessful) {
            return response.body() ?: ""
        }else {
            return ""
        }
    }
}
