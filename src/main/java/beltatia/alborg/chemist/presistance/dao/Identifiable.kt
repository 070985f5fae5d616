/*
 * Gives entities an id property so the generic DAOs can be typed over it.
 */
package beltatia.alborg.chemist.presistance.dao

interface Identifiable<T> {
    var id: T
}
