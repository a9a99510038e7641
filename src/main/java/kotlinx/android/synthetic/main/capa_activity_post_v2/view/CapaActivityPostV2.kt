package kotlinx.android.synthetic.main.capa_activity_post_v2.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.lorvodex.capa.lib.R

/** The set-cover button of capa_activity_post_v2, over the cover. */
val View.addCover: TextView
    get() = findViewById(R.id.addCover)

val View.coverIv: ImageView
    get() = findViewById(R.id.coverIv)

/** The cover's frame, sized to the screen's width. */
val View.coverLayout: RelativeLayout
    get() = findViewById(R.id.coverLayout)

val View.contentScrollView: ScrollView
    get() = findViewById(R.id.contentScrollView)

/** The note's text. */
val View.editContentView: EditText
    get() = findViewById(R.id.editContentView)

val View.back: TextView
    get() = findViewById(R.id.back)

/** The save-to-album switch's icon (selected: on). */
val View.saveAlbumIv: ImageView
    get() = findViewById(R.id.saveAlbumIv)

val View.save_album_container: View
    get() = findViewById(R.id.save_album_container)

val View.postRightNow: TextView
    get() = findViewById(R.id.postRightNow)

/** The note's title. */
val View.postTitle: EditText
    get() = findViewById(R.id.postTitle)

val View.preViewIv: ImageView
    get() = findViewById(R.id.preViewIv)

/** The note's place: its name once one is picked on the POI page. */
val View.postLocation: TextView
    get() = findViewById(R.id.postLocation)

/** The note's topic: its name once one is picked on the topic page. */
val View.postTopic: TextView
    get() = findViewById(R.id.postTopic)
