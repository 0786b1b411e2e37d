/*
 * Wraps one string in its own type, apart from the other holders.
 */
package app.event;

public class TitleHolder {

    public String text;

    public TitleHolder(String text) {
        this.text = text;
    }

}
