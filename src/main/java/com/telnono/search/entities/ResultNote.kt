package com.telnono.search.entities

import app.entities2.NoteItem

/**
 * A note among the search results.
 */
data class ResultNote(val note: NoteItem = NoteItem())
