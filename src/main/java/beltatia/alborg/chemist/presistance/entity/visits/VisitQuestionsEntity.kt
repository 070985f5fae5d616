/*
 * Holds one visit question record for the deprecated local store. Construction, including through
 * copy, discards any id argument and sets id from preparationID instead.
 */
package beltatia.alborg.chemist.presistance.entity.visits

import beltatia.alborg.chemist.presistance.dao.Identifiable

@Deprecated("Abandon local storage use")
data class VisitQuestionsEntity(
        var preparationID: String,
        var name: String,
        var NAMEEN: String?,
        var vstCode: String,
        override var id: String = "") : Identifiable<String> {

    init {
        // The identifier always mirrors the preparation ID
        id = preparationID
    }
}
