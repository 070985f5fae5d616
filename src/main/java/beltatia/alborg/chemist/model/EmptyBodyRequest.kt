/*
 * A class with no fields or members, for places that need an empty object.
 */
package beltatia.alborg.chemist.model

class EmptyBodyRequest()
