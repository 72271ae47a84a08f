/*
 * Plain holder of a post's nullable title, description and time text.
 */
package com.obnedor.megacampus.service.model

class PostItem {
    var title: String? = null
    var description: String? = null
    var time: String? = null
}
