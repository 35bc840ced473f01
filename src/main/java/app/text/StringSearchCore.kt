/*
 * Public open end of the chain from StringSearchBase; it adds no members.
 */
package app.text

public open class StringSearchCore : StringSearchBridge()
