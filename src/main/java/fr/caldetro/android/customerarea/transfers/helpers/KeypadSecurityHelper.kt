/*
 * Converts strings to and from a reversed hex form and maps password digits to their positions on
 * a shuffled numeric keypad. Decoding runs mirrorHexUnSerializer, which reverses the text and then
 * turns each character pair back into a char, then parseSeedAndKeypad. Encoding maps each digit to
 * its keypad index, appends the indexes to the seed, then hex-encodes and reverses the result.
 */
package fr.caldetro.android.customerarea.transfers.helpers

import java.util.regex.Pattern
import javax.inject.Inject

class KeypadSecurityHelper @Inject constructor() {

    fun mirrorHexUnSerializer(serializedKeypad: String) : String {
        // split("") adds empty strings at both ends, which vanish on join, so this is a plain
        // character reversal: "2414" becomes "4142", which decodes to "AB".
        return unSerializeHex(serializedKeypad.split("").toMutableList().reversed().joinToString(""))
    }

    fun parseSeedAndKeypad(unSerializedValue: String) : Pair<String, List<Int>> {
        // Needs at least ten characters, and each of the last ten must be a digit, or toInt
        // throws; "xy0123456789" gives seed "xy".
        val seed = unSerializedValue.subSequence(0, unSerializedValue.length - 10).toString()
        val keys = unSerializedValue.subSequence(unSerializedValue.length - 10, unSerializedValue.length).toString().toCharArray().map { it.toString().toInt() }

        return Pair(seed, keys)
    }

    fun encodePassword(password: String, keypad: List<Int>, seed: String) : String {
        // Every password character must be a digit; a digit missing from the keypad maps to -1,
        // which joins as "-1".
        return mirrorHexSerializer(seed + getKeysPositions(keypad, password.chunked(1).map { it.toInt() }).joinToString(""))
    }

    fun unSerializeHex(value: String): String {
        val pattern = Pattern.compile("(\\w\\w)")
        val matches = pattern.matcher(value)
        // Pairs are taken left to right without overlap, so a trailing odd character is dropped.
        if (!matches.find()) return ""

        val results = mutableListOf<String>()
        do {
            results.add(value.substring(matches.start(), matches.end()))
        } while (matches.find())

        return results.joinToString("") { charCode ->
            charCode.toInt(16).toChar().toString()
        }
    }

    fun getKeysPositions(keypad: List<Int>, input: List<Int>) : List<Int> {
        return input.map { keypad.indexOf(it) }
    }

    fun mirrorHexSerializer(value: String) : String {
        return serializeHex(value).split("").toMutableList().reversed().joinToString("")
    }

    fun serializeHex(value: String): String {
        // No zero padding: a character code below 0x10 yields a single hex digit.
        return value.toCharArray().joinToString("") { Integer.toHexString(it.code) }
    }

    companion object

}
