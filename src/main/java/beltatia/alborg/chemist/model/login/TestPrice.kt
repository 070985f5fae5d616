package beltatia.alborg.chemist.model.login

data class TestPrice(
    var ID: Int,
    var PatientAmount: Double,
    var PriceList: String,
    var TAT: Int,
    var TestName: String
) {
    /**
     * Two prices with the same ID are equal even when amounts or names differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is TestPrice && other.ID == ID
    }

    // Equality is by ID only, so the hash must be too
    override fun hashCode(): Int {
        return ID
    }
}
