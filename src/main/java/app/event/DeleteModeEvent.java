/*
 * Holds no fields or methods, so an instance carries nothing beyond its type.
 */
package app.event;

public class DeleteModeEvent {}
