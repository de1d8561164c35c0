// KTypeImpl is internal to kotlin-reflect
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.util.Log

import androidx.core.graphics.ColorUtils

import com.google.android.material.progressindicator.LinearProgressIndicator

import java.util.Collections

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

/**
 * Returns i unchanged when it is zero or more, and otherwise the message names the argument. For
 * example, (-1, "size") gives "size cannot be negative but was: -1".
 */
fun checkNonNegative(i: Int, str: String): Int {
    if (i >= 0) return i
    throw IllegalArgumentException(StringBuilder(str.length + 40).also { it.append(str); it.append(" cannot be negative but was: "); it.append(i) }.toString())
}

/**
 * The key is checked first, so an entry with both sides null reports the null key. The other side
 * is printed through String.valueOf.
 */
fun checkNotNullEntry(mapEntry: Any?, mapEntry2: Any?) {
    if (mapEntry == null) {
        val valueOf: String = java.lang.String.valueOf(mapEntry2)
        StringBuilder(valueOf.length + 24).also { it.append("null key in entry: null="); it.append(valueOf) }.toString().also { throw java.lang.NullPointerException(it) }
    } else if (mapEntry2 == null) {
        val valueOf = java.lang.String.valueOf(mapEntry)
        StringBuilder(valueOf.length + 26).also { it.append("null value in entry: "); it.append(valueOf); it.append("=null") }.toString().also { throw java.lang.NullPointerException(it) }
    }
}

/**
 * A type parameter erases to its first bound whose declaration is a class kind other than
 * interface or annotation, else its first bound, else Any. For example, T : Comparable<T>, Number
 * picks Number. Recursing on the bound handles a parameter bounded by another parameter, and the
 * KTypeImpl cast throws for a bound of any other implementation.
 */
fun KClassifier.jvmErasure(): KClass<*> {
    if (this is KClass<*>) {
        return this
    }
    if (this !is KTypeParameter) {
        throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }
    val bounds = upperBounds
    // Prefer a bound that is a real class, not an interface or annotation
    val representativeBound = bounds.firstOrNull {
        val descriptor = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
        descriptor != null && descriptor.kind != ClassKind.INTERFACE && descriptor.kind != ClassKind.ANNOTATION_CLASS
    } ?: bounds.firstOrNull()
    return representativeBound?.jvmErasure() ?: Any::class
}

fun KType.jvmErasure(): KClass<*> {
    // A type with no classifier cannot be erased, so it throws.
    return classifier?.jvmErasure() ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
}

/**
 * Only VirtualMachineError, ThreadDeath and LinkageError escape, and any other throwable returns
 * normally for the caller to handle.
 */
fun rethrowFatal(th: Throwable) {
    if (th is VirtualMachineError) {
        throw th
    }
    if (th is ThreadDeath) {
        throw th
    } else if (th is LinkageError) {
        throw th
    }
}

fun restoreInterrupt(e: Throwable) {
    // Catching InterruptedException clears the thread's interrupt flag, so it is set again here
    // for code further up the stack.
    if (e is InterruptedException) {
        Thread.currentThread().interrupt()
    }
}

/**
 * Sums element hash codes with null counting as 0 and wraps on overflow, matching the Set.hashCode
 * contract; the double inversion leaves the sum unchanged.
 */
fun setHashCode(set: Set<*>): Int {
    val iterator = set.iterator()
    var i = 0
    while (true) {
        if (!iterator.hasNext()) {
            return i
        }
        val obj = iterator.next()
        i = (i + if (obj != null) obj.hashCode() else 0).inv().inv()
    }
}

fun logHeadlessDebug(message: String) {
    // isLoggable defaults to INFO for a tag, so debug lines print only after that tag's level is
    // lowered.
    if (Log.isLoggable("FIAM.Headless", Log.DEBUG)) {
        Log.d("FIAM.Headless", message)
    }
}

fun logHeadlessInfo(message: String) {
    if (Log.isLoggable("FIAM.Headless", Log.INFO)) {
        Log.i("FIAM.Headless", message)
    }
}

fun firstEntryAsMap(map: Map<Any?, Any?>): Map<Any?, Any?> {
    // next() throws NoSuchElementException on an empty map. "First" means first in the map's
    // iteration order, and the result is an immutable one-entry map.
    val entry = map.entries.iterator().next()
    val key: Any? = entry.key
    val value: Any? = entry.value
    return Collections.singletonMap(key, value)
}

fun <K : Any, V : Any> pairToMap(pair: Pair<K, V>): Map<K, V> {
    return Collections.singletonMap(pair.first, pair.second)
}

fun setProgressColor(indicator: LinearProgressIndicator, color: Int) {
    // The track is the same color at alpha 50 of 255, about 20% opacity, behind the indicator
    // drawn in the given color.
    indicator.trackColor = ColorUtils.setAlphaComponent(color, 50)
    indicator.setIndicatorColor(color)
}

fun hashOfObject(obj: Any?): Int {
    // A null object hashes as 0 before scrambling.
    return scrambleHash(if (obj?.hashCode() != null) obj.hashCode() else 0)
}

fun scrambleHash(hash: Int): Int {
    // Multiplies, rotates left by 15 bits and multiplies again with 32-bit wraparound, so
    // differences in high bits reach the low bits.
    return Integer.rotateLeft((hash * -862048943).toInt(), 15) * 461845907
}

fun ceilingPowerOfTwo(i: Int): Int {
    // Rounds up to a power of two, with the negative shift count taken mod 32. For example, 5
    // gives numberOfLeadingZeros(4) = 29, and shl -29 acts as shl 3, giving 8; 8 stays 8, and 1
    // gives shl 0, which is 1. Results hold for inputs 1 to 2^30.
    return 1 shl -Integer.numberOfLeadingZeros(i - 1)
}

// Map capacity that holds the given number of entries under a 0.75 load factor
fun capacityFor(value: Int): Int {
    var value = value
    var i = value
    // Negative input is returned unchanged. Counts under 3 get one extra slot, 10 becomes (int)(10
    // / 0.75 + 1) = 14, and counts from 2^30 up saturate to Int.MAX_VALUE.
    if (i >= 0) {
        if (i < 3) {
            value = i + 1
        } else if (i < 1073741824) {
            value = (i / 0.75f + 1F).toInt()
        } else {
            value = Int.MAX_VALUE
        }
    }
    return value
}

/**
 * Returns the same instance when no A–Z occurs. Copying starts only at the first uppercase letter,
 * and non-ASCII letters are left as they are.
 */
fun String.toAsciiLowerCase(): String {
    var firstUppercaseChar = -1
    for (i in indices) {
        if (isAsciiUpper(this[i])) {
            firstUppercaseChar = i
            break
        }
    }
    if (firstUppercaseChar == -1) {
        return this
    }
    val chars = this.toCharArray()
    for (i in firstUppercaseChar until length) {
        val char = chars[i]
        if (isAsciiUpper(char)) {
            // Flipping bit 0x20 turns 'A' (65) into 'a' (97), since 65 xor 32 = 97.
            chars[i] = (char.code xor lowerCaseMask).toChar()
        }
    }
    return String(chars)
}

fun isAsciiUpper(ch: Char): Boolean {
    return ch in 'A'..'Z'
}

private const val lowerCaseMask = 0x20


/**
 * Maps 0–5 to 1–6, so the result is ordinalValue + 1. Any other value, such as 9 or -1, gives 1.
 */
fun findOrdinal(ordinalValue: Int): Int {
    intArrayOf(1, 2, 3, 4, 5, 6).forEach { value ->
        if (value - 1 == ordinalValue) {
            return value
        }
    }

    return 1
}
