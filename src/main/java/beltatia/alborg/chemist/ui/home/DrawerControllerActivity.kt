/*
 * Declares the single call through which code asks an implementer to open its drawer.
 */
package beltatia.alborg.chemist.ui.home

interface DrawerControllerActivity {
    fun openDrawer()
}
