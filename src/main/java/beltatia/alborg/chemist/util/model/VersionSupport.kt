/*
 * Wraps one flag telling whether a version is supported.
 */
package beltatia.alborg.chemist.util.model

data class VersionSupport(val isVersionSupported: Boolean)
