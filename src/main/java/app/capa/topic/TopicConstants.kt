/*
 * Holds string identifiers for cancelling topic selection and for creating a new topic.
 */
package app.capa.topic

class TopicConstants {
    companion object {
        val ID_CANCEL_SELECT_TOPIC = "cancel_select_topic"
        val ID_CREATE_NEW_TOPIC = "id_create_new_topic"
    }
}
