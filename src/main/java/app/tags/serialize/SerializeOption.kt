package app.tags.serialize

/** Whether a field is written and read by the serializer: Gson's own option. */
typealias SerializeOption = com.google.gson.annotations.Expose
