/*
 * Holds a news response: token and hash plus nullable Data, which lists news items and
 * announcements, each announcement carrying attached files by name and link.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class NewsModel(var token:String="", var hash:String="", var data:Data?=null) : CommonModel()
{
    data class Data(var news: List<NewsItem>, var announces: List<NewsAnnItemModel>) {
        /**
         * img_url is the only mutable NewsItem field, and date defaults to 0 when omitted.
         */
        data class NewsItem(val title:String, val url:String, val description:String, val date:Long=0, val author:String, val content:String, val src:List<String>, var img_url:String)
        data class NewsAnnItemModel(var datepublished:Long=0, var subject:String, var body:String, var files:List<NewsAnnFileModel>)
        {
            data class NewsAnnFileModel(val name:String, val link:String)
        }
    }
}
