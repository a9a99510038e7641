package app.search.inject.event

/**
 * The "more users" row of the all tab was tapped: the results switch to the users tab.
 */
class LoadMoreUserEvent
