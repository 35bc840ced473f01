/*
 * Adds nothing to StringSearchBase and only links it to StringSearchCore.
 */
package app.text

open class StringSearchBridge : StringSearchBase()
