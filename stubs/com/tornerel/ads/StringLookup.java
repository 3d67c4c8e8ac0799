/*
 * Stand-in for the SDK's hidden-string lookup, which is not part of this source. It decodes
 * nothing: it hands back what it is given.
 */
package com.tornerel.ads;

public final class StringLookup {

    private StringLookup() {
    }

    public static String decode(String value) {
        return value;
    }
}
