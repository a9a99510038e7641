/*
 * Wraps a single AlbumItem2 in an EventBase subclass, held read-only.
 */
package app.capa.model2

import capa.album.model.AlbumItem2
import xy.utils.eventbus.EventBase

class ItemHolder(val item: AlbumItem2): EventBase()
