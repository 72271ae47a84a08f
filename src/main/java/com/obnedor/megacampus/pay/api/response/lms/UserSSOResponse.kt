/*
 * Holds an SSO token response whose properties map to snake_case JSON keys through Gson
 * annotations, and can turn itself back into JSON.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The String properties have no defaults and must be passed to the constructor, while the Int
 * properties default to 0 when left out.
 */
data class UserSSOResponse (
	@Expose
	@SerializedName("access_token")
	var tokenSSO: String?,

	@Expose
	@SerializedName("expires_in")
	var expiresIn: Int  = 0,

	@Expose
	@SerializedName("refresh_expires_in")
	var refreshExpiresIn: Int = 0,

	@Expose
	@SerializedName("refresh_token")
	var refreshTokenSSO: String?,

	@Expose
	@SerializedName("token_type")
	var tokenType: String?,

	@Expose
	@SerializedName("not_before_policy")
	var notBeforePolicy: Int = 0,

	@Expose
	@SerializedName("session_state")
	var sessionState: String?,

	@Expose
	@SerializedName("scope")
	var scope: String?,

	@Expose
	@SerializedName("updated_in")
	var updatedIn: Int = 0
){
	fun toObject(): String {
		val gson = Gson()
		val json: String = gson.toJson(this)
		return json
	}
}
