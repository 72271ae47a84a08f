/*
 * Carries a news item or an announcement; itemtype uses TYPE_NEWS or TYPE_ANN and defaults to 0.
 */
package com.obnedor.megacampus.service.model

import com.obnedor.megacampus.pay.domain.models.lms.NewsModel

class NewsContainer {
    var itemtype = 0
    var news: NewsModel.Data.NewsItem? = null
    var announcement: NewsModel.Data.NewsAnnItemModel? = null
    var itemdate: Long = 0

    companion object {
        const val TYPE_NEWS = 1
        const val TYPE_ANN = 2
    }
}
