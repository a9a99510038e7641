package app.search.item

/** The all tab's row after three or more users: taps switch to the users tab. */
class MoreUserItem

/** The all tab's divider after fewer than three users, before the notes. */
class DividerItem
