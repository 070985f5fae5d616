/*
 * Declares an empty class with no members in the customView package.
 */
package beltatia.alborg.chemist.customView

class CustomViewPlaceholder
