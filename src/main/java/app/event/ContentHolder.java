/*
 * Wraps one string in its own type, apart from the other holders.
 */
package app.event;

public class ContentHolder {
    public String text;

    public ContentHolder(String text) {
        this.text = text;
    }




}
