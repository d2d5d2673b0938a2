/*
 * Serves only as a namespace for Items, a named ArrayList of strings.
 */
package app.ui.state

/**
 * The choices a [SelectionState] picks one of.
 */
class SelectionModel {
    class Items : ArrayList<String>()
}
