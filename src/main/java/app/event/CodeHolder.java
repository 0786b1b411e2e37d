/*
 * Wraps one string in its own type, apart from the other holders.
 */
package app.event;

public class CodeHolder {
    public String text;

    public CodeHolder(String text) {
        this.text = text;
    }


}
