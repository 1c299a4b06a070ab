package com.telbeto.player.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.telbeto.player.entitys.MovieEntity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The movie list ships with the app as assets/movies.json; nothing writes it.
 */
public class MovieDao {

    private static final String ASSET = "movies.json";

    private final Context context;

    MovieDao(Context context) {
        this.context = context;
    }

    /**
     * The first movies of the list, at most limit of them.
     */
    public List<MovieEntity> getMovies(int limit) {
        // The asset is opened and parsed on every call; nothing is cached.
        try (Reader reader = new InputStreamReader(context.getAssets().open(ASSET), StandardCharsets.UTF_8)) {
            List<MovieEntity> movies = Arrays.asList(new Gson().fromJson(reader, MovieEntity[].class));
            // Math.min keeps the end in range: a limit of 10 on a list of 4 gives all 4. A
            // negative limit makes subList throw. The result is copied, so callers get a resizable
            // list.
            return new ArrayList<>(movies.subList(0, Math.min(limit, movies.size())));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + ASSET, e);
        }
    }
}
