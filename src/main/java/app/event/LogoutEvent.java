/*
 * An empty class: any meaning it has comes from its type alone.
 */
package app.event;

public class LogoutEvent {
}
