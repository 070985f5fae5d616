/*
 * Builds the request body for an invoice-style payment for one visit. Callers pass only the
 * varying data: token, person's name, phone, visit id, amount and branch. default() fills the
 * fixed fields and builds the nested ShippingData and a single Item through the shippingData and
 * item helpers. The visit id serves as the merchant order id and appears again in the item
 * description.
 */
package beltatia.alborg.chemist.model.login

 data class SendPaymobVisitSMSRequest (
    val auth_token: String,
    val api_source: String,
    // the amount in cents of the visit to send
    val amount_cents: String,
    val currency: String,
    val shipping_data: ShippingData,
    val integrations: Collection<Int>,
    // the visit id used as the order id
    val merchant_order_id: String,
    val items: Collection<Item>,
    val delivery_needed: String,


    ){
    companion object {
        /**
         * Amounts stay strings. amount_cents goes unchanged to both the request and its single
         * item with quantity "1". So "15000" yields an order total and an item of "15000" each.
         */
        fun default(
            auth_token:String,
            first_name: String,
            last_name: String,
            phone_number: String,
            visitId: String,
            amount_cents: String,
            branchName: String
        ): SendPaymobVisitSMSRequest {
            // Email, state and country get "--" placeholders and city takes branchName. The item
            // name joins first and last name with one space, so "A" and "B" give "A B".
            return SendPaymobVisitSMSRequest(

                auth_token = auth_token,
                api_source = "INVOICE",
                amount_cents = amount_cents,
                currency = "EGP",
                delivery_needed ="false",
                integrations = listOf(1084483),
                shipping_data = shippingData(
                    first_name = first_name,
                    last_name = last_name,
                    phone_number = phone_number,
                    email = "--",
                    state =  "--",
                    country =  "--",
                    city = branchName
                ),
                merchant_order_id = visitId,
                items = listOf(item( first_name+" " +last_name ,
                    amount_cents,
                    description = "branch name ${branchName}  visit id ${visitId} "))
            )
        }

        /**
         * Only copies its arguments; it does no checks, so empty strings pass through.
         */
        fun shippingData(first_name: String,
                         last_name: String,
                         phone_number: String,
                         email: String,
                          state:String,
                          country:String,
                          city: String
        ) :ShippingData{
            return ShippingData(first_name = first_name,
                last_name = last_name,
                phone_number = phone_number,
                email = email,
                state= state,
                country= country,
                city = city 
            )
        }
        /**
         * default() keeps the quantity "1" but replaces the "visit ID" description with branch and
         * visit text.
         */
        fun item(
            name: String,
            amount_cents: String,
            quantity: String = "1",
            description: String  = "visit ID"
        ): Item {
            return Item(
                name = name,
                amount_cents = amount_cents,
                quantity = quantity,
                description = description
            )
        }
    }

    /**
     * Serialized field names match the property names exactly, underscores included.
     */
    data class ShippingData(
        val first_name: String,
        val last_name: String,
        val phone_number: String,
        val email: String,
        val state: String,
        val country: String,
        val city: String

    )

    data class Item(
        val name: String,
        val amount_cents: String,
        val quantity: String,
        val description : String
    )

}
