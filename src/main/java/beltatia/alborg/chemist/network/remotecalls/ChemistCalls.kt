/*
 * BASE_LINK has no trailing slash; BASE_LINK_V2 ends with one.
 */
package beltatia.alborg.chemist.network.remotecalls

const val BASE_LINK = "https://service-one.example:89"
const val BASE_LINK_V2 = "https://service-two.example:88/"
