/*
 * Mutable holder pairing a SelectionModel.Items instance with a selected index.
 */
package app.ui.state

class SelectionState {
    val items = SelectionModel.Items()
    var selectedIndex: Int = -1
}
