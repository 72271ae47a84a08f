package com.obnedor.megacampus.pay.domain.repository.other

interface IFreeRepository {
    suspend fun getIpV4(): Result<Any>
}
