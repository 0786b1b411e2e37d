package app.event;

/**
 * Event payload holding one text value, public and freely mutable.
 */
public class UrlHolder {
    public String text;

    public UrlHolder(String text) {
        this.text = text;
    }


}
