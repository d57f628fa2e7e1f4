package live.playerpro.util.extractor.extractors

/**
 * Unpacks script packed as `eval(function(p,a,c,k,e,d){...}('payload',radix,count,'w0|w1|...'.split('|'),...))`:
 * each word of the payload is a number in base radix that indexes the word list; an empty entry
 * leaves the word as it is.
 */
class JsUnpacker {

    /** Returns null when the text does not hold the packed arguments. */
    fun unpack(packed: String): String? {
        val args = Regex("""\}\s*\(\s*'(.*)',\s*(\d+),\s*(\d+),\s*'(.*?)'\.split\('\|'\)""", RegexOption.DOT_MATCHES_ALL)
            .find(packed) ?: return null
        val (payload, radix, _, table) = args.destructured
        val words = table.split("|")
        return Regex("""\b\w+\b""").replace(payload.replace("\\'", "'")) { word ->
            words.getOrNull(unbase(word.value, radix.toInt()))?.ifEmpty { null } ?: word.value
        }
    }

    // The word read as a number in the given base (digits, then a-z, then A-Z), or -1.
    private fun unbase(word: String, radix: Int): Int {
        var n = 0L
        for (c in word) {
            val digit = DIGITS.indexOf(c)
            if (digit !in 0 until radix) return -1
            n = n * radix + digit
            if (n > Int.MAX_VALUE) return -1
        }
        return n.toInt()
    }

    private companion object {
        const val DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
    }
}
