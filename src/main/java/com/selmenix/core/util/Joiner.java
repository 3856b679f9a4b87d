/*
 * Joins the string forms of an iterable's elements with the separator fixed by on(). appendTo
 * writes the first element bare and puts the separator before each later one, so an empty iterable
 * yields "" and a single element yields no separator.
 */
package com.selmenix.core.util;

import java.util.Iterator;
import java.util.Objects;

public final class Joiner {
    private final String separator;

    public static Joiner on(String str) {
        return new Joiner(str);
    }

    private Joiner(String str) {
        this.separator = checkNotNull(str);
    }

    private StringBuilder appendTo(StringBuilder sb, Iterable<?> iterable) {
        checkNotNull(sb);
        Iterator<?> it = iterable.iterator();
        if (it.hasNext()) {
            sb.append(toCharSequence(it.next()));
            while (it.hasNext()) {
                sb.append(this.separator);
                sb.append(toCharSequence(it.next()));
            }
        }
        return sb;
    }

    public final String join(Iterable<?> iterable) {
        return appendTo(new StringBuilder(), iterable).toString();
    }

    private static CharSequence toCharSequence(Object obj) {
        if (obj instanceof CharSequence) {
            return (CharSequence) obj;
        }
        // A null element makes this call throw NullPointerException, and a null separator fails
        // the same way in the constructor.
        return obj.toString();
    }

    private static <T> T checkNotNull(T t) {
        Objects.requireNonNull(t);
        return t;
    }
}
