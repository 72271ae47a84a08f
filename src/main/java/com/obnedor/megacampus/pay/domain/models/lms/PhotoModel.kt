/*
 * Holds a token plus nullable Data with its own separate token; all fields are mutable.
 */
package com.obnedor.megacampus.pay.domain.models.lms

class PhotoModel(var token:String="",var data:Data?=null):CommonModel(){
    data class Data(var token:String)
}
