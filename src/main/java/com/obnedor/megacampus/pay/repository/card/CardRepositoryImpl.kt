/*
 * Adapts the remote card data source to the domain card repository. Each method calls one remote
 * endpoint, converts the response into a domain model, and wraps both steps in runCatching, so any
 * exception becomes a failed Result instead of escaping. Requests go out through the item()
 * mapper, and null response strings become empty strings. The methods share no state beyond the
 * injected data source.
 */
package com.obnedor.megacampus.pay.repository.card

import com.obnedor.megacampus.pay.api.AppConstants
import com.obnedor.megacampus.pay.datasource.card.RemoteCardDataSourceInterface
import com.obnedor.megacampus.pay.domain.models.BaseModel
import com.obnedor.megacampus.pay.domain.models.card.BalanceModel
import com.obnedor.megacampus.pay.domain.models.card.BlockModel
import com.obnedor.megacampus.pay.domain.models.card.BlockParamsModel
import com.obnedor.megacampus.pay.domain.models.card.CVVModel
import com.obnedor.megacampus.pay.domain.models.card.CreateCardModel
import com.obnedor.megacampus.pay.domain.models.card.CreateCardParamsModel
import com.obnedor.megacampus.pay.domain.models.card.PanModel
import com.obnedor.megacampus.pay.domain.models.card.ProductsModel
import com.obnedor.megacampus.pay.domain.models.card.StatusModel
import com.obnedor.megacampus.pay.domain.models.card.UnblockModel
import com.obnedor.megacampus.pay.domain.models.card.UnblockParamsModel
import com.obnedor.megacampus.pay.domain.models.enums.Currency
import com.obnedor.megacampus.pay.domain.repository.card.ICardRepository
import com.obnedor.megacampus.pay.mapper.item

import javax.inject.Inject

internal class CardRepositoryImpl @Inject constructor(
    private val remoteDataSource: RemoteCardDataSourceInterface,
) :
    ICardRepository {
    /**
     * Only the create response's transaction id is kept. A null id still gives a successful Result
     * holding an empty string, so callers must check for emptiness as well as failure.
     */
    override fun create(request: CreateCardParamsModel): Result<CreateCardModel> =
        runCatching {
            CreateCardModel(
               remoteDataSource.create(request.item()).transaction_id.orEmpty(),
            )
        }

    override fun getStatus(transaction_id: String): Result<BaseModel> =
        runCatching {
            BaseModel(
                status = remoteDataSource.getStatus(transaction_id).status.orEmpty(),
            )
        }

    override fun getCVV(card_id: String): Result<CVVModel> =
        runCatching {
            CVVModel(
                remoteDataSource.getCVV(card_id).cvv2.orEmpty(),
            )
        }

    /**
     * The return type is inferred from what item() produces for the info response.
     */
    override fun getInfo() =
        runCatching {
            remoteDataSource.getInfo().item()
        }

    override fun getPan(card_id: String): Result<PanModel> =
        runCatching {
            PanModel(
                remoteDataSource.getPan(card_id).pan.orEmpty(),
            )
        }

    override fun getPaySystem() =
        runCatching {
            remoteDataSource.getPaySystem().item()
        }

    /**
     * A null balance becomes 0.0 and a null currency falls back to RUB, so a response with both
     * fields null still succeeds as BalanceModel(0.0, RUB).
     */
    override fun getBalance(card_id: String, state: String): Result<BalanceModel> =
        runCatching {
            remoteDataSource.getBalance(card_id, state).run {
                BalanceModel(
                    available_balance?.toDouble() ?: 0.0,
                    currency?.let { Currency.Companion.getProperty(it) } ?: Currency.RUB,
                )
            }
        }

    /**
     * Products are always requested for AppConstants.partnerId, and every entry gets an empty
     * product string. An empty remote list gives a successful empty list.
     */
    override fun getProducts(): Result<List<ProductsModel>> =
        runCatching {
            remoteDataSource.getProducts(AppConstants.partnerId).map {
                ProductsModel(
                    product = "",
                    offertus_url = it.offertus_url.orEmpty(),
                    public_id = it.public_id.orEmpty(),
                )
            }
        }

    override fun getBlockingStatus(
        transactionId: String,
        cardId: String,
    ): Result<StatusModel> =
        runCatching {
            // The status is copied as it is, without the empty-string default used by the other
            // methods.
            remoteDataSource.getBlockingStatus(transactionId, cardId).run {
                StatusModel(status = this.status)
            }
        }

    override fun setBlock(
        cardId: String,
        request: BlockParamsModel,
    ): Result<BlockModel> =
        runCatching {
            // The card id and the mapped block request are sent together, and only the returned
            // transactionId is kept, empty when null.
            BlockModel(
                transactionId = remoteDataSource.setBlock(cardId, request.item()).transactionId.orEmpty(),
            )
        }

    override fun setUnblock(
        cardId: String,
        request: UnblockParamsModel,
    ): Result<UnblockModel> =
        runCatching {
            // Works like setBlock, but with the unblock request.
            UnblockModel(
                transactionId = remoteDataSource.setUnblock(cardId, request.item()).transactionId.orEmpty(),
            )
        }
}
