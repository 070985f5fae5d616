package beltatia.alborg.chemist.util

class VisitAddValidator {

    /**
     * Symmetric: each id excludes the other twelve, so at most one of these ids can be selected.
     */
    private val unCombinableServices: Map<Int, Set<Int>> = mapOf(
        4 to setOf(70, 206, 211, 229,231, 232, 238, 273, 274 , 280, 288, 289),

        70 to setOf(4, 206, 211, 229,231, 232, 238, 273, 274 , 280, 288, 289),

        206 to setOf(70, 4, 211, 229,231, 232, 238, 273, 274 , 280, 288, 289),

        211 to setOf(70, 206, 4, 229,231, 232, 238, 273, 274 , 280, 288, 289),

        229 to setOf(70, 206, 211, 4,231, 232, 238, 273, 274 , 280, 288, 289),

        231 to setOf(70, 206, 211, 229,4, 232, 238, 273, 274 , 280, 288, 289),

        232 to setOf(70, 206, 211, 229,231, 4, 238, 273, 274 , 280, 288, 289),

        238 to setOf(70, 206, 211, 229,231, 232, 4, 273, 274 , 280, 288, 289),

        273 to setOf(70, 206, 211, 229,231, 232, 238, 4, 274 , 280, 288, 289),

        274 to setOf(70, 206, 211, 229,231, 232, 238, 273, 4 , 280, 288, 289),

        280 to setOf(70, 206, 211, 229,231, 232, 238, 273, 274 , 4, 288, 289),

        288 to setOf(70, 206, 211, 229,231, 232, 238, 273, 274 , 280, 4, 289),

        289 to setOf(70, 206, 211, 229,231, 232, 238, 273, 274 , 280, 288, 4),
    )

    /**
     * mutableSetOf keeps insertion order, so selected ids are listed in the order they were added.
     */
    private val addedServices: MutableSet<Int> = mutableSetOf()

    /**
     * Ids are parsed through Double, so "231.0" and "231.9" both map to 231. Non-numeric text
     * throws NumberFormatException.
     */
    fun removeService(serviceToRemove: String) {
        addedServices.remove(serviceToRemove.toDouble().toInt())
    }

    fun canAddService(serviceToAdd: String): Boolean {
        val serviceIdInt = serviceToAdd.toDouble().toInt()

        // If the service is already added do not add it again
        if(addedServices.contains(serviceIdInt)) return false

        // If there is a list of non combinables for this attempting to add service
        // Then verify that none of them is already added
        // If one is contained in the already added services block the addition of the service
        if(unCombinableServices.keys.contains(serviceIdInt)) {
            // Non-null, because the key was checked above.
            unCombinableServices[serviceIdInt]!!.forEach { uncombinable ->
                if (addedServices.contains(uncombinable)) return false
            }
        }

        // If there weren't uncombinable pairs not allow the addition then add the current service id to the added services
        addedServices.add(serviceIdInt)
        return true
    }

    /**
     * Returns a copy, so later changes to the set don't affect the list.
     */
    fun getSelectServicesIds() = addedServices.toList()
}
