/*
 * A checked exception carrying an optional message; it adds no fields beyond the serialVersionUID.
 */
package com.renralia.billing;

public class Base64DecoderException extends Exception {
    private static final long serialVersionUID = 2953707052684506638L;

    public Base64DecoderException() {
        super();
    }

    /**
     * @param e
     */
    public Base64DecoderException(String e) {
        super(e);
    }
}
