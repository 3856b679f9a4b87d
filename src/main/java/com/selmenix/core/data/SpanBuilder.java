/*
 * Builds styled text in two stages. Text is appended, and each markSpan call records a span over
 * the text added since the previous mark. The marks queue up, and build attaches them to the
 * underlying SpannableStringBuilder in the order they were made.
 */
package com.selmenix.core.data;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import java.util.LinkedList;

public final class SpanBuilder {

    private final SpannableStringBuilder builder;
    private final LinkedList<SpanMark> spans;

    public SpanBuilder() {
        this.builder = new SpannableStringBuilder();
        spans = new LinkedList<>();
    }

    public final SpanBuilder append(CharSequence charSequence) {
        builder.append(charSequence);
        return this;
    }

    public final SpanBuilder markSpan(Object obj) {
        SpanMark spanMark = spans.peekLast();
        // A new span starts where the previous one ended
        int start = spanMark == null ? 0 : spanMark.end;
        // The end is the current length. For example, append "ab", mark A, append "cde", mark B
        // gives A on 0–2 and B on 2–5. Marking twice with no append in between gives an empty
        // span.
        spans.offer(new SpanMark(start, builder.length(), obj));
        return this;
    }

    public final CharSequence build() {
        // Polling empties the queue, so a second build adds nothing and the next markSpan starts
        // back at 0. INCLUSIVE_EXCLUSIVE means text later inserted at a span's start joins it, but
        // text inserted at its end does not.
        while (!spans.isEmpty()) {
            SpanMark spanMark = spans.poll();
            builder.setSpan(spanMark.span, spanMark.start, spanMark.end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }


    static final class SpanMark {

        final int start;
        final int end;
        final Object span;

        SpanMark(int start, int end, Object span) {
            this.start = start;
            this.end = end;
            this.span = span;
        }

    }

}
