/*
 * Retrofit description of a player API in which every call is a GET to the same player_api.php
 * path. The endpoints differ only in the query parameters the caller puts in the map, so the map
 * must request data that matches the declared return type for the body to convert. Each method
 * returns an unexecuted Call, and nothing is sent until it is executed or enqueued.
 */
package live.playerpro.data.remote;

import java.util.List;
import java.util.Map;

import live.playerpro.model.Category;
import live.playerpro.model.Channel;
import live.playerpro.model.ChannelCategory;
import live.playerpro.model.Movie;
import live.playerpro.model.Serie;
import live.playerpro.model.xc.MovieDetails;
import live.playerpro.model.xc.SerieDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SmartersApi {

    @GET("player_api.php")
    Call<List<Channel>> getChannels(@QueryMap Map<String, String> map);

    @GET("player_api.php")
    Call<List<ChannelCategory>> getChannelsCategories(@QueryMap Map<String, String> map);

    @GET("player_api.php")
    Call<MovieDetails> getMovie(@QueryMap Map<String, String> map);

    @GET("player_api.php")
    Call<List<Movie>> getMovies(@QueryMap Map<String, String> map);

    @GET("player_api.php")
    Call<List<Category>> getMoviesCategories(@QueryMap Map<String, String> map);

    @GET("player_api.php")
    Call<SerieDetails> getSerie(@QueryMap Map<String, String> map);

    @GET("player_api.php")
    Call<List<Serie>> getSeries(@QueryMap Map<String, String> map);

    @GET("player_api.php")
    Call<List<Category>> getSeriesCategories(@QueryMap Map<String, String> map);

    /**
     * Typed as Object, so the response body is converted into a generic structure rather than a
     * model class.
     */
    @GET("player_api.php")
    Call<Object> login(@QueryMap Map<String, String> map);
}
