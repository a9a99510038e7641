package app.knowledge.category.di.m

/** Shows or hides the letter index of the category's tabs (hidden while the pager is dragged). */
data class ShowAlphabetEvent(val show: Boolean)
