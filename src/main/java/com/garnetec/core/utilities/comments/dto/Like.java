package com.garnetec.core.utilities.comments.dto;

import java.io.Serializable;

/**
 * The likes of a comment as the server sends them: how many there are, and the current user's
 * own rating (1 when liked, 0 when not).
 */
public class Like implements Serializable {

    private int count;
    private int rating;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
