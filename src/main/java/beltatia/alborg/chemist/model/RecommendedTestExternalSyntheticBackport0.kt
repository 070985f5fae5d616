/*
 * Declares an empty class with no properties, constructor parameters or methods.
 */
package beltatia.alborg.chemist.model

class `RecommendedTest$$ExternalSyntheticBackport0`
