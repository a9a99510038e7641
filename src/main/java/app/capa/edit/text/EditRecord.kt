package app.capa.edit.text

/**
 * The editor's undo record; RecordEditor hands out an EditRecordBuilder for each edited value.
 */
class EditRecord {
    class EditRecordBuilder<T>
}
