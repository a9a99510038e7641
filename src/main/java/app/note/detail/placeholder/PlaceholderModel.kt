/*
 * Model that extends PayloadHolder typed to Any and passes an empty string to its constructor.
 */
package app.note.detail.placeholder

import app.lifecycle.PayloadHolder

class PlaceholderModel : PayloadHolder<Any>("")
