/*
 * Wraps one string in its own type, apart from the other holders.
 */
package app.event;

public class NameHolder {

    public String text;

    public NameHolder(String text) {
        this.text = text;
    }

}
