package com.beldalio.cardverifyui.completionloop;

import java.util.Iterator;

import kotlin.collections.Grouping;

/**
 * Groups the elements of an iterable of numbers by their int value.
 */
public final class IterableGrouping implements Grouping {
    public final Iterable source;

    public IterableGrouping(Iterable source) {
        this.source = source;
    }

    @Override
    public Object keyOf(Object element) {
        // intValue truncates, so 2.9 and 2 share key 2. Non-Number elements throw
        // ClassCastException.
        return ((Number) element).intValue();
    }

    @Override
    public Iterator<Integer> sourceIterator() {
        // Each call starts a new iterator from source.
        return source.iterator();
    }
}
