/*
 * Looks up one NewsItem by id in the default Realm and keeps a detached copy in ni for the screen
 * to read.
 */
package com.obnedor.megacampus.presentation.fragments.news

import androidx.lifecycle.ViewModel
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.pay.database.models.NewsItem
import io.realm.Realm
import kotlin.io.use

class NewsDetailViewModel : ViewModel() {
    var ni: NewsItem? = null

    fun loadNewsDetail(id: Long) {

        try {
            Realm.getDefaultInstance().use { realm ->

                val realm = if (realm.isClosed) {
                    Realm.getDefaultInstance()
                } else {
                    realm
                }

                // The copy stays readable after use closes the Realm, and no matching id sets ni
                // to null.
                ni = realm.where(NewsItem::class.java)
                    .equalTo("id", id)
                    .findFirst()
                    ?.let { realm.copyFromRealm(it) }
            }
        } catch (e: Throwable) {
            // On any failure, ni keeps its previous value.
            Crash.recordException(e)
        }
    }
}
