/*
 * Pairs token and hash strings with optional data; these default to empty strings and null.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class StudyMaterialsModel(val token:String="", val hash:String="",val data: StudyMaterialsData?=null)
