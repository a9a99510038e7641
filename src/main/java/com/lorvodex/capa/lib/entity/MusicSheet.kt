package com.lorvodex.capa.lib.entity

/** A music sheet (a collection of music): its title, description, picture and how often it was used. */
class MusicSheet {
    var id: String = ""
    var title: String = ""
    var desc: String = ""
    var image_url: String = ""
    var count: Int = 0
}
