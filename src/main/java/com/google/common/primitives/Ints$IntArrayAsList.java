/*
 * Presents the slice [start, end) of an int array as a fixed-size List of Integers, boxing values
 * on read and unboxing on write. The constructor keeps the caller's array reference, and subList
 * returns a new view over the same array, so a set on any view shows in the others and in the
 * array. Indices passed in are relative to start. The code relies on start < end: isEmpty always
 * answers false, and toString reads the first element without a check.
 */
package com.google.common.primitives;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.Spliterators;

public final class Ints$IntArrayAsList extends AbstractList implements RandomAccess, Serializable {
    public final int[] array;
    /**
     * Exclusive bound; size() is end - start.
     */
    public final int end;
    public final int start;
    private static final long serialVersionUID = 0;

    public Ints$IntArrayAsList(int start, int end, int[] array) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean contains(Object obj) {
        // A null or non-Integer argument falls through to false.
        if (obj instanceof Integer) {
            int target = ((Integer) obj).intValue();
            for (int index = this.start; index < this.end; index++) {
                if (this.array[index] == target) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Ints$IntArrayAsList)) {
            // Other lists are compared element by element by AbstractList.
            return super.equals(obj);
        }
        Ints$IntArrayAsList other = (Ints$IntArrayAsList) obj;
        int size = size();
        if (other.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            // Each side is offset by its own start, so views at different positions or in
            // different arrays still compare by content.
            if (this.array[this.start + i] != other.array[other.start + i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        // i is relative to the view and must be in [0, size()).
        Preconditions.checkElementIndex(i, size());
        return Integer.valueOf(this.array[this.start + i]);
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int index = this.start; index < this.end; index++) {
            // This is the List.hashCode formula, so the result matches any List holding the same
            // Integers.
            hash = (hash * 31) + Integer.hashCode(this.array[index]);
        }
        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        boolean isInteger = obj instanceof Integer;
        int result = -1;
        if (isInteger) {
            Integer num = (Integer) obj;
            int target = num.intValue();
            int[] array = this.array;
            int start = this.start;
            int end = this.end;
            int index = start;
            while (true) {
                if (index >= end) {
                    index = -1;
                    break;
                } else if (array[index] == target) {
                    break;
                } else {
                    index++;
                }
            }
            // Converts the array index to a view index; with start 2, a match at array index 5
            // gives 3.
            index = index >= 0 ? index - this.start : -1;
            result = index;
            return result;
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        boolean isInteger = obj instanceof Integer;
        int result = -1;
        if (isInteger) {
            Integer num = (Integer) obj;
            int target = num.intValue();
            int[] array = this.array;
            int start = this.start;
            // Searches backwards from the last element so the highest match is found first.
            int index = this.end - 1;
            while (true) {
                if (index < start) {
                    index = -1;
                    break;
                } else if (array[index] == target) {
                    break;
                } else {
                    index--;
                }
            }
            index = index >= 0 ? index - this.start : -1;
            result = index;
            return result;
        }
        return -1;
    }

    @Override
    public final Object set(int i, Object obj) {
        // The cast, the bounds check and the null check in getClass all run before the write, so a
        // failing call leaves the array unchanged.
        Integer num = (Integer) obj;
        Preconditions.checkElementIndex(i, size());
        int[] array = this.array;
        int index = this.start + i;
        int oldValue = array[index];
        num.getClass();
        array[index] = num;
        return Integer.valueOf(oldValue);
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public final Spliterator spliterator() {
        return Spliterators.spliterator(this.array, this.start, this.end, 0);
    }

    @Override
    public final List subList(int i, int i2) {
        // Allows i == i2 and i2 == size(); an empty range returns an empty list, not a view.
        Preconditions.checkPositionIndexes(i, i2, size());
        if (i == i2) {
            return Collections.emptyList();
        }
        int[] array = this.array;
        int start = this.start;
        // Offsets are made absolute; with start 2, subList(1, 3) views array indices 3 to 5,
        // exclusive.
        return new Ints$IntArrayAsList(i + start, start + i2, array);
    }

    @Override
    public final String toString() {
        // Reserves about 5 characters for each element.
        StringBuilder stringBuilder = new StringBuilder(size() * 5);
        stringBuilder.append('[');
        // The first element has no separator; each later one is preceded by ", ", giving [7, 8].
        stringBuilder.append(this.array[this.start]);
        int index = this.start;
        while (true) {
            index++;
            if (index >= this.end) {
                break;
            }
            stringBuilder.append(", ");
            stringBuilder.append(this.array[index]);
        }
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}
