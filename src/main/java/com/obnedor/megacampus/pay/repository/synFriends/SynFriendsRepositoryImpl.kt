/*
 * Wraps each call to the remote contacts and card data source in a Kotlin Result. The raw response
 * is converted to a domain model with the mapper extension item. Anything thrown on the way,
 * whether by the fetch or by the mapping, comes back to the caller as a failure instead of
 * propagating.
 */
package com.obnedor.megacampus.pay.repository.synFriends

import com.obnedor.megacampus.pay.datasource.synFriends.RemoteSynFriendsDataSourceInterface
import com.obnedor.megacampus.pay.domain.models.synFriends.CardModel
import com.obnedor.megacampus.pay.domain.models.synFriends.ContactDetailModel
import com.obnedor.megacampus.pay.domain.models.synFriends.ContactsModel
import com.obnedor.megacampus.pay.domain.repository.synFriends.ISynFriendsRepository
import com.obnedor.megacampus.pay.mapper.item

class SynFriendsRepositoryImpl(
    private val remoteDataSource: RemoteSynFriendsDataSourceInterface
) : ISynFriendsRepository {
    override fun getContacts(
        token: String
    ): Result<ContactsModel>
    {
        // Both the remote call and the item conversion sit inside the try, so a mapping error also
        // ends up as Result.failure rather than escaping to the caller; the other three methods
        // follow the same pattern.
        return try {
            val data =  remoteDataSource.getContacts(
                token = token
            )
            Result.success(
                data.item()
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override fun getContactDetails(token: String, email: String,
                                   operationId: String
    ): Result<ContactDetailModel>
    {
        return try {
            // The three arguments are passed by position, so their order must match the parameter
            // order of the data source's getContactDetails.
            val data =  remoteDataSource.getContactDetails(
                token,
                email,
                operationId
            )
            Result.success(
                data.item()
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override fun getCard(token: String): Result<CardModel> {
        return try {
            val data =  remoteDataSource.getCard(
                token = token
            )
            Result.success(
                data.item()
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override fun getAllCards(token: String): Result<CardModel> {
        return try {
            val data =  remoteDataSource.getAllCards(
                token = token
            )
            Result.success(
                data.item()
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

}
