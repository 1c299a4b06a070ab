package com.telbeto.player.entitys;

import java.io.Serializable;

/**
 * One movie of the shipped list (assets/movies.json); the field names are the file's keys.
 */
public class MovieEntity implements Serializable {

    /**
     * No setters: values come only from the file's keys, so a renamed field stops matching its key
     * and stays null.
     */
    private String title;
    private String cover_img;
    private String score;
    private String content;
    private String protagonist;
    private String type;

    public String getTitle() {
        return title;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getScore() {
        return score;
    }

    /**
     * The synopsis.
     */
    public String getContent() {
        return content;
    }

    /**
     * The leading actors.
     */
    public String getProtagonist() {
        return protagonist;
    }

    /**
     * The genre.
     */
    public String getType() {
        return type;
    }
}
