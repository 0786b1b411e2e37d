/*
 * Has no state, so every instance is interchangeable with any other.
 */
package app.event;

public class UnreadCountClickEvent {}
