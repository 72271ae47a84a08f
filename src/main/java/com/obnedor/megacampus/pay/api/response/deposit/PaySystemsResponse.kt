package com.obnedor.megacampus.pay.api.response.deposit

class PaySystemsResponse : ArrayList<PaySystemsResponseItem>(){
    fun remove(int: Int): PaySystemsResponseItem {
        return this.removeAt(int)
    }

}
