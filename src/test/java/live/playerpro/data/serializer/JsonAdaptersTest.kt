package live.playerpro.data.serializer

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import live.playerpro.model.Category
import live.playerpro.model.Header
import live.playerpro.model.Movie
import live.playerpro.model.enums.CategoryShuffleType
import live.playerpro.model.enums.CategoryViewType
import live.playerpro.util.extractor.model.VodExtractor
import live.playerpro.util.extractor.model.VodServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The JSON rules the server models rest on, with Gson built as the app's Retrofit builds it. */
@RunWith(RobolectricTestRunner::class)
class JsonAdaptersTest {
    private val gson: Gson = GsonBuilder().setLenient().disableHtmlEscaping()
        .registerTypeAdapter(Int::class.javaPrimitiveType, SafeNumberAdapter()).create()

    @Test
    fun headersKeepOrderAndRejectOtherShapes() {
        val header = gson.fromJson("""{"id":3,"headers":[{"Referer":"r"},{},{"User-Agent":"u","x":"y"}]}""", Header::class.java)
        assertEquals(listOf("Referer" to "r", "User-Agent" to "u"), header.headers.toList())
        assertThrows(JsonSyntaxException::class.java) { gson.fromJson("""{"headers":{"a":"b"}}""", Header::class.java) }
        assertThrows(JsonSyntaxException::class.java) { gson.fromJson("""{"headers":["a"]}""", Header::class.java) }
    }

    @Test
    fun numbersThatAreEmptyOrTextReadAsZero() {
        assertEquals(42, gson.fromJson("""{"id":"42","tmdb":""}""", Movie::class.java).id)
        assertEquals(0, gson.fromJson("""{"id":"abc"}""", Movie::class.java).id)
        assertEquals(0, gson.fromJson("""{"id":7,"tmdb":""}""", Movie::class.java).tmdbId)
    }

    @Test
    fun enumsMatchNamesIgnoringCaseElseTheFirstConstant() {
        val category = gson.fromJson("""{"category_id":"5","category_name":"News","c":"top","d":"bogus"}""", Category::class.java)
        assertEquals(5, category.id)
        assertEquals(CategoryViewType.TOP, category.type)
        assertEquals(CategoryShuffleType.NO, category.shuffle)
        assertEquals(VodExtractor.None, gson.fromJson("""{"d":""}""", VodServer::class.java).extractor)
    }

    @Test
    fun onlyTheNumberOneIsTrue() {
        assertTrue(gson.fromJson("""{"pinned":1}""", Movie::class.java).pinned)
        assertFalse(gson.fromJson("""{"pinned":2}""", Movie::class.java).pinned)
        assertFalse(gson.fromJson("""{"refresh":0}""", Category::class.java).supportRefresh)
    }
}
