package live.playerpro.data.remote;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import live.playerpro.model.ChannelsData;
import live.playerpro.model.Link;
import live.playerpro.model.Movie;
import live.playerpro.model.MoviesData;
import live.playerpro.model.Serie;
import live.playerpro.model.SeriesData;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints declared as Kotlin suspend functions; the Continuation comes from the calling
 * coroutine. Returning Response hands HTTP error codes back as values, so callers must check
 * isSuccessful. Network failures still throw.
 */
public interface MainApi {

    /**
     * Every call takes a query map so shared parameters travel with each request. Relative paths
     * resolve against the Retrofit base URL.
     */
    @GET("channels")
    Object getChannelsData(@QueryMap Map<String, String> map, Continuation<? super Response<ChannelsData>> continuation);

    /**
     * Example: id 12, season 1, episode 3 requests series/12/links/1/3.
     */
    @GET("series/{id}/links/{season}/{episode}")
    Object getEpisodeLinks(@Path("id") int i, @Path("season") int i2, @Path("episode") int i3, @QueryMap Map<String, String> map, Continuation<? super Response<List<Link>>> continuation);

    @GET("movies/{id}")
    Object getMovie(@Path("id") int i, @QueryMap Map<String, String> map, Continuation<? super Response<Movie>> continuation);

    @GET("movies/{id}/links")
    Object getMovieLinks(@Path("id") int i, @QueryMap Map<String, String> map, Continuation<? super Response<List<Link>>> continuation);

    @GET("movies/available")
    Object getMoviesAvailable(@QueryMap Map<String, String> map, Continuation<? super Response<Boolean>> continuation);

    @GET("movies")
    Object getMoviesData(@QueryMap Map<String, String> map, Continuation<? super Response<MoviesData>> continuation);

    @GET("movies/resume")
    Object getMoviesDataResume(@QueryMap Map<String, String> map, Continuation<? super Response<MoviesData>> continuation);

    @GET("series/{id}")
    Object getSerie(@Path("id") int i, @QueryMap Map<String, String> map, Continuation<? super Response<Serie>> continuation);

    @GET("series")
    Object getSeriesData(@QueryMap Map<String, String> map, Continuation<? super Response<SeriesData>> continuation);

    @GET("series/resume")
    Object getSeriesDataResume(@QueryMap Map<String, String> map, Continuation<? super Response<SeriesData>> continuation);

    @GET("server")
    Object getServerInfo(@QueryMap Map<String, String> map, Continuation<? super Response<Object>> continuation);

    /**
     * The report text goes in the body; its encoding depends on the converter set on the Retrofit
     * instance.
     */
    @POST("channels/report/{id}")
    Object sendReport(@Path("id") int i, @Body String str, @QueryMap Map<String, String> map, Continuation<? super Response<Boolean>> continuation);
}
