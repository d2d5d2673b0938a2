/*
 * Empty abstract base type with no members or behavior of its own.
 */
package app.ui.base

abstract class AppBaseComponent
