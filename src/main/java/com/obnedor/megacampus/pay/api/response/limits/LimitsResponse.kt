/*
 * Gson maps the JSON transaction_id field into a nullable string.
 */
package com.obnedor.megacampus.pay.api.response.limits

import com.google.gson.annotations.SerializedName

data class LimitsResponse(@SerializedName("transaction_id") val transactionId: String?)
