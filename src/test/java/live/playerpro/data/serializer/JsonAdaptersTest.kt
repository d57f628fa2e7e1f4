/*
 * Reads server JSON into the app's models with the Retrofit instance from the app's Hilt singleton
 * component, so the same converter and Gson adapters run as in the app's API calls. read turns a
 * JSON string into a response body and passes it to that converter for the requested type. The
 * tests fix four rules: header lists keep their order, numbers given as empty or non-numeric text
 * read as 0, enum names match regardless of case and fall back to the first constant, and only the
 * number 1 reads as true.
 */
package live.playerpro.data.serializer

import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonSyntaxException
import live.playerpro.App
import live.playerpro.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import live.playerpro.model.Category
import live.playerpro.model.Header
import live.playerpro.model.Movie
import live.playerpro.model.enums.CategoryShuffleType
import live.playerpro.model.enums.CategoryViewType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** The JSON rules the server models rest on, read by the app's own Retrofit (and its Gson) as its API calls are. */
@RunWith(RobolectricTestRunner::class)
class JsonAdaptersTest {
    /**
     * The application's generated component is cast to its implementation class to get at
     * provideRetrofitClientProvider.
     */
    private val retrofit = (ApplicationProvider.getApplicationContext<App>().generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`)
        .provideRetrofitClientProvider.get() as Retrofit

    /**
     * The !! fails the test if the converter returns null.
     */
    private inline fun <reified T> read(json: String): T = retrofit.responseBodyConverter<T>(T::class.java, arrayOf()).convert(json.toResponseBody())!!

    @Test
    fun headersKeepOrderAndRejectOtherShapes() {
        // Each object in the array adds its pairs in order and an empty object adds none, so these
        // three objects give two pairs.
        val header = read<Header>("""{"id":3,"headers":[{"Referer":"r"},{},{"User-Agent":"u","x":"y"}]}""")
        assertEquals(listOf("Referer" to "r", "User-Agent" to "u"), header.headers.toList())
        // A single object in place of the array, or a bare string inside it, must throw
        // JsonSyntaxException.
        assertThrows(JsonSyntaxException::class.java) { read<Header>("""{"headers":{"a":"b"}}""") }
        assertThrows(JsonSyntaxException::class.java) { read<Header>("""{"headers":["a"]}""") }
    }

    @Test
    fun numbersThatAreEmptyOrTextReadAsZero() {
        // A quoted "42" reads as 42, while "abc" and an empty string both read as 0.
        assertEquals(42, read<Movie>("""{"id":"42","tmdb":""}""").id)
        assertEquals(0, read<Movie>("""{"id":"abc"}""").id)
        assertEquals(0, read<Movie>("""{"id":7,"tmdb":""}""").tmdbId)
    }

    @Test
    fun enumsMatchNamesIgnoringCaseElseTheFirstConstant() {
        // "top" matches TOP regardless of case, while "bogus" matches no name and falls back to
        // the first constant, which the assertion expects to be NO.
        val category = read<Category>("""{"category_id":"5","category_name":"News","c":"top","d":"bogus"}""")
        assertEquals(5, category.id)
        assertEquals(CategoryViewType.TOP, category.type)
        assertEquals(CategoryShuffleType.NO, category.shuffle)
    }

    @Test
    fun onlyTheNumberOneIsTrue() {
        assertTrue(read<Movie>("""{"pinned":1}""").pinned)
        // 2 reads as false just like 0, so a value is true only when it is exactly 1, not whenever
        // it is nonzero.
        assertFalse(read<Movie>("""{"pinned":2}""").pinned)
        assertFalse(read<Category>("""{"refresh":0}""").supportRefresh)
    }
}
