package com.calldorado.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars, each on or off for the rating. Unless the bar is only for display, a click
 * on a star rates up to it.
 */
public class CustomRatingBar extends LinearLayout {

    private static final int STARS = 5;

    private int starPadding;
    private Drawable starOnResource;
    private Drawable starOffResource;
    private boolean onlyForDisplay;
    private boolean halfStars;
    private float rating;

    public CustomRatingBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setStarPadding(int starPadding) {
        this.starPadding = starPadding;
    }

    public void setStarOnResource(Drawable starOnResource) {
        this.starOnResource = starOnResource;
    }

    public Drawable getStarOnResource() {
        return starOnResource;
    }

    public void setStarOffResource(Drawable starOffResource) {
        this.starOffResource = starOffResource;
    }

    public Drawable getStarOffResource() {
        return starOffResource;
    }

    public void setOnlyForDisplay(boolean onlyForDisplay) {
        this.onlyForDisplay = onlyForDisplay;
    }

    /**
     * With half stars, a star is on once the rating reaches its half.
     */
    public void setHalfStars(boolean halfStars) {
        this.halfStars = halfStars;
    }

    /**
     * Rebuilds all five stars from scratch. The setters do not redraw, so call this after changing
     * them.
     */
    public void setupStars() {
        removeAllViews();
        for (int i = 0; i < STARS; i++) {
            // Captured per star, so a click on the third star sets the rating to 3.
            final int stars = i + 1;
            ImageView star = new ImageView(getContext());
            // Star i (counting from 0) is on when i+1 <= rating, or when i+0.5 <= rating with half
            // stars. A rating of 2.5 lights three stars with half stars and two without.
            star.setImageDrawable(i + (halfStars ? 0.5f : 1f) <= rating ? starOnResource : starOffResource);
            star.setPadding(starPadding, starPadding, starPadding, starPadding);
            // In display-only mode no listener is set, so stars ignore clicks.
            if (!onlyForDisplay) {
                star.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click always sets a whole-star rating, then redraws every star.
                        rating = stars;
                        setupStars();
                    }
                });
            }
            addView(star);
        }
    }
}
