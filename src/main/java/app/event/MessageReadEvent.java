/*
 * Carries no data; receivers can tell it apart only by its class.
 */
package app.event;

public class MessageReadEvent {
}
