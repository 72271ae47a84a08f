/*
 * Fetches the news list once, when the view model is constructed, on the IO dispatcher and
 * publishes it through the news LiveData. A failed request is turned into a NewsModel flagged
 * isError that carries the failure's message. saveNews replaces every stored NewsItem in the
 * default Realm with the list currently held in news. The unread count and the last-read date are
 * persisted through PrefsProvider.
 */
package com.obnedor.megacampus.presentation.fragments.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.pay.database.models.NewsItem
import com.obnedor.megacampus.pay.domain.models.lms.NewsModel
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.models.lms.params.UserData
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase
import com.obnedor.megacampus.pay.mapper.item
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.io.use

class NewsListViewModel @Inject constructor(
    private val auth: PrefsProvider,
    private val lmsUseCase: LMSUseCase,
) : ViewModel() {

    /**
     * Receives either the fetched model or an error model; postValue is required because writes
     * come from the IO dispatcher.
     */
    val news = MutableLiveData<NewsModel>()

    /**
     * Starts from the stored count; the setter writes each new value back to preferences first, so
     * a later view model instance reads it.
     */
    var newsUnreadCount = auth.newsUnreadCount
        set(value) {
            auth.newsUnreadCount = value
            field = value
        }

    init {
        // getNews runs only here, so each instance posts exactly one result to news.
        getNews()
    }

    private fun getNews() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The request carries the saved token and the "studentId" group property, with an
                // empty second field.
                val r = lmsUseCase.getNews(
                    ParamsType(
                        auth.token,
                        UserData(
                            auth.getUserGroupProperty("studentId"),
                            ""
                        )
                    )
                )

                r.onSuccess { result ->

                    news.postValue(result)
                }

                r.onFailure { result ->
                    val news = NewsModel().apply {
                        isError = true
                        // A failure without a message yields an empty errorMsg, so observers must
                        // rely on isError, not on the text.
                        errorMsg = result.message ?: ""
                    }
                    // The qualified name is needed because the local val news shadows the LiveData
                    // property.
                    this@NewsListViewModel.news.postValue(news)
                }
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread; use closes the Realm instance on every exit path.
     */
    fun saveNews() {
        try {
            Realm.getDefaultInstance().use { realm ->
                val realmResults = realm.where(NewsItem::class.java).findAll()
                // Old rows are deleted in a separate transaction first, so if nothing has been
                // loaded yet the table ends up empty rather than unchanged.
                if (realmResults.isNotEmpty()) {
                    realm.beginTransaction()
                    realmResults.deleteAllFromRealm()
                    realm.commitTransaction()
                }

                // A value still pending from postValue is not visible yet, and in that case
                // nothing is written.
                val value = news.value ?: return@use

                realm.beginTransaction()

                // With no data or list, the already open transaction is committed empty before
                // leaving, so the Realm is not left mid-transaction.
                val news = value.data?.news ?: run {
                    realm.commitTransaction()
                    return@use
                }

                news.forEach { newsItem ->

                    val ni = newsItem.item()
                    ni.setId()

                    realm.copyToRealm(ni)
                }

                // All mapped items are added in this single transaction.
                realm.commitTransaction()
            }
        } catch (e: Exception) {
            // Realm and mapping errors are recorded and swallowed, so the caller gets no failure
            // signal.
            Crash.recordException(e)
        }
    }

    /**
     * The timestamp goes to preferences unchanged; no unit conversion happens here.
     */
    fun saveLastNewsReadDate(lastReadTimestamp: Long) {
        auth.saveLastNewsReadDate(lastReadTimestamp)
    }
}
