/*
 * Declares frames that each link to a caller frame.
 */
package app.reflect

 interface CallerFrame {
  val callerFrame: CallerFrame
}
