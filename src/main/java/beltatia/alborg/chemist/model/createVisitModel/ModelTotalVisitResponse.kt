package beltatia.alborg.chemist.model.createVisitModel

import java.util.Objects

/**
 * Result wrapper whose errorMessage is a Boolean flag, not the text OffersResponse carries.
 */
data class ModelTotalVisitResponse(
        val res: List<Objects>,
        val errorMessage: Boolean,
        val isSuccess: Boolean
)
