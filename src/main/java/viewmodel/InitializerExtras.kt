/*
 * An empty argument type, passed to the view-model initializer in the tests.
 */
package viewmodel

class InitializerExtras
