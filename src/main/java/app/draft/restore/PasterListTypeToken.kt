/*
 * Supplies a Gson type token whose type argument is Any.
 */
package app.draft.restore

import com.google.gson.reflect.TypeToken

class PasterListTypeToken : TypeToken<Any>()
