/*
 * Models a status response: data holds a status, a next step, a nullable hidden flag and an
 * optional refinement made of nullable string fields. A hand-written toString builds the outer
 * text and passes the refinement to getRefinement for the nested part.
 */
package com.obnedor.megacampus.pay.domain.models.deposit

/**
 * This is a plain class rather than a data class, so toString is written by hand and equals
 * compares identity.
 */
class ProcessStatusModel(
    val data: Data
) {
    data class Data(
        val status: String,
        val nextStep: String,
        val hidden: Boolean?,
        val refinement: Refinement?
    ) {
        data class Refinement(
            val mD: String?,
            val paReq: String?,
            val creq: String?,
            val acsURL: String?,
            val termUrl: String?,
            val refinementType: String?,
            val methodUrl: String?,
            val threeDSMethodData: String?,
            val threeDSServerTransId: String?,
            val threeDSMethodNotificationURL: String?
        )
    }

    /**
     * Builds a brace-wrapped key:value text. A null hidden flag prints as "null" because string
     * concatenation renders null that way.
     */
    override fun toString(): String {
        val r = getRefinement(data.refinement)

        return "{" +
                "status:" + data.status +
                ", nextStep:" + data.nextStep +
                ", hidden:" + data.hidden +
                ", refinement:{$r}" +
                "}"
    }

    /**
     * Safe calls let a null refinement still list every key, each followed by null, for example
     * {mD:null, paReq:null, ...}. Null fields inside an existing refinement print the same way.
     */
    private fun getRefinement(refinement: Data.Refinement?): String {
        return "{" +
                "mD:" + refinement?.mD +
                ", paReq:" + refinement?.paReq +
                ", creq:" + refinement?.creq +
                ", acsURL:" + refinement?.acsURL +
                ", termUrl:" + refinement?.termUrl +
                ",refinementType:" + refinement?.refinementType +
                ", methodUrl:" + refinement?.methodUrl +
                ", threeDSMethodData:" + refinement?.threeDSMethodData +
                ",threeDSServerTransId:" + refinement?.threeDSServerTransId +
                ", threeDSMethodNotificationURL:" + refinement?.threeDSMethodNotificationURL +
                "}"
    }
}
