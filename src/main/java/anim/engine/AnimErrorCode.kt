/*
 * Distinct integer error codes, one through five, for animation failures.
 */
package anim.engine

const val ERROR_CODE_PLAYER_ERROR = 1
const val ERROR_CODE_FILE_NOT_EXIST = 2
const val ERROR_CODE_PLAY_ERROR = 3
const val ERROR_CODE_JSON_ERROR = 4
const val ERROR_CODE_PARSE_ERROR = 5
