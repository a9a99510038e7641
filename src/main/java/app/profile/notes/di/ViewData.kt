package app.profile.notes.di

import android.view.View

/** The notes pager's pages and their tab titles; index i of one matches index i of the other. */
class ViewData(val ids: ArrayList<View>, val titles: ArrayList<String>)
