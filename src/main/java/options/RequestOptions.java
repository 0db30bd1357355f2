package options;

/**
 * A holder handed to a font callback; value carries what the font is for.
 */
public final class RequestOptions {
    public final int kind;
    public Object value;

    public RequestOptions(int kind) {
        this.kind = kind;
    }
}
