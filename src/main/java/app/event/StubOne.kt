/*
 * Declares an empty marker class with no members, state or behavior.
 */
package app.event

class StubOne
