package app.repository

/**
 * A list of notes loaded before a note's page opens, which the page may start from.
 */
interface ListRepository
