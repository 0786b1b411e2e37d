/*
 * An empty type with no fields; only its class distinguishes it.
 */
package app.event;

public class UserInfoUpdatedEvent {}
