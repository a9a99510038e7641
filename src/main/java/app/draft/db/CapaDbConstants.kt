/*
 * Declares file-private constants for the draft database's name and passphrase.
 */
package app.draft.db

private const val CAPA_DB_NAME = "xhs_capa.db"
private const val CAPA_DB_PHRASE = "DB_PASSPHRASE_PLACEHOLDER"
