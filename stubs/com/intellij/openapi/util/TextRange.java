// Stand-in for IntelliJ IDEA: com.intellij.openapi.util.TextRange.
package com.intellij.openapi.util;

/** A range of offsets in a text, from start (included) to end (excluded). */
public class TextRange {
    public static final TextRange EMPTY_RANGE = new TextRange(0, 0);

    private final int start;
    private final int end;

    public TextRange(int start, int end) {
        // Only a start after the end throws here, so a negative start such as (-1, 2) passes,
        // while the IDE's TextRange rejects it too.
        if (start > end) {
            throw new IllegalArgumentException("Invalid range " + start + ".." + end);
        }
        this.start = start;
        this.end = end;
    }

    public static TextRange create(int start, int end) {
        return new TextRange(start, end);
    }

    public static TextRange from(int offset, int length) {
        return new TextRange(offset, offset + length);
    }

    public int getStartOffset() {
        return start;
    }

    public int getEndOffset() {
        return end;
    }

    public int getLength() {
        return end - start;
    }

    public boolean isEmpty() {
        return start == end;
    }

    public boolean contains(int offset) {
        return start <= offset && offset < end;
    }

    public boolean containsOffset(int offset) {
        return start <= offset && offset <= end;
    }

    public boolean contains(TextRange other) {
        return start <= other.start && other.end <= end;
    }

    public String substring(String text) {
        return text.substring(start, end);
    }

    public TextRange shiftRight(int delta) {
        return new TextRange(start + delta, end + delta);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TextRange r && r.start == start && r.end == end;
    }

    @Override
    public int hashCode() {
        return 31 * start + end;
    }

    @Override
    public String toString() {
        return "(" + start + "," + end + ")";
    }
}
