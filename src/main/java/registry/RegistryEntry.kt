/*
 * Holds a key of any type, null included; the tests expect ENTRY_DESCRIBER to render it as text.
 */
package registry

class RegistryEntry(val key: Any?)
