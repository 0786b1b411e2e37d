/*
 * Wraps one string, kept in the field chain, in its own holder type.
 */
package app.event;

public class UrlHolder {
    public String chain;

    public UrlHolder(String text) {
        this.chain = text;
    }


}
