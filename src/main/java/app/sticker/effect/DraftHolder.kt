/*
 * Holds one NoteDraft in a property callers may read or replace.
 */
package app.sticker.effect

import app.entities2.NoteDraft

class DraftHolder(var draft: NoteDraft) {

}
