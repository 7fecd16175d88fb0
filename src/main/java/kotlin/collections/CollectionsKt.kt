/*
 * Extension functions over Iterable, Collection and List that join elements into text, pick the
 * last or smallest element, and copy elements into new lists and sets. joinToString delegates its
 * output to joinTo. toList and toSet fill their results through toCollection, and plus and
 * distinct copy through toList. For sizes 0 and 1, toList and toSet return emptyList/emptySet or
 * listOf/setOf, and otherwise a fresh ArrayList or LinkedHashSet.
 */
package kotlin.collections

public fun <T> Iterable<T>.joinTo(
    buffer: Appendable,
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
) {
    buffer.append(prefix);
    var count = 0;
    for (element in this) {

        // The pre-increment adds a separator before every element except the first, so three
        // elements give two separators.
        if (++count > 1) buffer.append(separator);
        if (transform != null) {
            buffer.append(transform(element));
        }
        else if (element == null || element is CharSequence) {
            // Per the Appendable contract, a null element is appended as the four characters null.
            buffer.append(element as CharSequence?);
        }
        else if (element is Char) {
            buffer.append(element);
        }
        else {
            buffer.append(element.toString());
        }
    }
    buffer.append(postfix);
}

public fun <T> Iterable<T>.joinToString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): String {
    val builder = StringBuilder();
    // A negative limit means no truncation, so the whole iterable is joined at once.
    if (limit < 0) {
        joinTo(builder, separator, prefix, postfix, truncated, transform);
        return builder.toString();
    }
    val head = ArrayList<T>();
    var more = false;
    for (element in this) {
        // Iteration stops at the first element past the limit, so for limit 2 over [a, b, c] head
        // holds a and b and the output is "a, b, ...".
        if (head.size == limit) { more = true; break; }
        head.add(element);
    }
    if (!more) {
        head.joinTo(builder, separator, prefix, postfix, truncated, transform);
        return builder.toString();
    }
    // The postfix is held back so the truncated marker can come before it.
    head.joinTo(builder, separator, prefix, "", truncated, transform);
    // With limit 0 head is empty, so the result is just prefix, truncated and postfix.
    if (limit > 0) builder.append(separator);
    builder.append(truncated);
    builder.append(postfix);
    return builder.toString();
}

public fun <T> List<T>.last(): T {
    if (isEmpty())
        throw NoSuchElementException("List is empty.")
    return this[size - 1]
}

public fun <T : Comparable<T>> Iterable<T>.minOrNull(): T? {
  val iterator = iterator()
  if (!iterator.hasNext()) return null
  var min = iterator.next()
  while (iterator.hasNext()) {
      val e = iterator.next()
      // The strict comparison keeps the earliest of several equal minima.
      if (min > e) min = e
  }
  return min
}

public fun <T> Collection<T>.plus(element: T): List<T> {
    // A capacity of size + 1 holds the copy plus the new element without regrowing.
    val result = ArrayList<T>(size + 1)
    result.addAll(this)
    result.add(element)
    return result
}

public fun <T, C : MutableCollection<in T>> Iterable<T>.toCollection(destination: C) {
    for (item in this)
        destination.add(item)
}

public fun <T> Iterable<T>.toList(): List<T> {
    if (this is Collection) {
        return when (size) {
            0 -> emptyList()
            // Lists are read by index, while other collections take their iterator's first
            // element.
            1 -> listOf(if (this is List<T>) get(0) else iterator().next())
            else -> ArrayList(this)
        }
    }
    val list = ArrayList<T>()
    toCollection(list)
    return when (list.size) {
        0 -> emptyList()
        1 -> listOf(list[0])
        else -> list
    }
}

public fun <T> Iterable<T>.plus(elements: Collection<T>): List<T> {
    // A receiver that is not a Collection is first copied into a list.
    val collection = if (this is Collection<T>) this else toList()
    val result = ArrayList<T>(collection.size + elements.size)
    // The result holds the receiver's items first, then the argument's.
    result.addAll(collection)
    result.addAll(elements)
    return result
}

public fun <T> Iterable<T>.toSet(): Set<T> {
    if (this is Collection) {
        return when (size) {
            0 -> emptySet()
            1 -> setOf(if (this is List<T>) this[0] else iterator().next())
            else -> {
                val set = LinkedHashSet<T>(mapCapacity(size))
                this.toCollection(set)
                set
            }
        }
    }
    val set = LinkedHashSet<T>()
    this.toCollection(set)
    // The size is checked after filling because duplicates can shrink the set, so [x, x] yields
    // setOf(x).
    return when (set.size) {
        0 -> emptySet()
        1 -> setOf(set.iterator().next())
        else -> set
    }
}

public fun <T> Iterable<T>.distinct(): List<T> {
    // The LinkedHashSet drops duplicates and keeps first-seen order.
    val set = LinkedHashSet<T>()
    toCollection(set)
    return set.toList()
}
