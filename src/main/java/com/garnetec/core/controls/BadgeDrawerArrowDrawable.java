/*
 * Draws the standard drawer-toggle icon and, while enabled and fully in its hamburger state,
 * overlays a rounded count badge that starts at the icon's centre and extends up and to the right.
 * setBadgesCount drives visibility by enabling the badge only for positive counts, and
 * setColorScheme swaps the three paints. Both request a redraw only when something actually
 * changed. Sizes come from dimension resources read once in the constructor, so the badge geometry
 * stays fixed for the drawable's life.
 */
package com.garnetec.core.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import com.garnetec.core.R;

import javax.annotation.Nonnull;

public class BadgeDrawerArrowDrawable extends DrawerArrowDrawable {
    private final int badgeBackgroundHorizontalPadding;
    private final int badgeBackgroundSize;
    private final int badgeBackgroundStrokeWidth;
    private final int badgeBackgroundCornersRadius;

    private final Paint strokePaint = new Paint();
    private final Paint backgroundPaint;
    private final Paint textPaint;

    private int badgesCount;
    private boolean enabled;

    /**
     * Colours go straight onto the three paints. The text paint centres glyphs horizontally, so
     * draw can pass the badge's midpoint as the x coordinate.
     */
    public BadgeDrawerArrowDrawable(Context context, int backgroundColor, int strokeColor, int textColor) {
        super(context);
        strokePaint.setColor(strokeColor);
        strokePaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.menu_drawer_toggle_badge_textSize));

        badgeBackgroundHorizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.menu_drawer_toggle_badge_horizontalPadding);
        badgeBackgroundSize = context.getResources().getDimensionPixelSize(R.dimen.menu_drawer_toggle_badge_background_size);
        badgeBackgroundCornersRadius = context.getResources().getDimensionPixelSize(R.dimen.menu_badge_background_corners_radius);
        badgeBackgroundStrokeWidth = context.getResources().getDimensionPixelSize(R.dimen.menu_drawer_toggle_badge_stroke_width);
    }

    public void setColorScheme(int accentColor, int backgroundColor, int foregroundColor) {
        boolean invalidate = false;
        // The stroke ring takes the backgroundColor argument and the fill takes accentColor.
        if (strokePaint.getColor() != backgroundColor) {
            strokePaint.setColor(backgroundColor);
            invalidate = true;
        }
        if (backgroundPaint.getColor() != accentColor) {
            backgroundPaint.setColor(accentColor);
            invalidate = true;
        }
        if (textPaint.getColor() != foregroundColor) {
            textPaint.setColor(foregroundColor);
            invalidate = true;
        }
        if (invalidate) {
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // A progress above zero means the icon is morphing toward the arrow, so the badge is drawn
        // only at progress zero.
        if (isEnabled() && !(getProgress() > 0)) {
            Rect bounds = getBounds();

            Rect textBounds = new Rect();
            String text = getBadgesCount();
            textPaint.getTextBounds(text, 0, text.length(), textBounds);

            int xPos = bounds.centerX();
            int yPos = bounds.centerY();

            // The badge is never narrower than its height. For example, size 16, padding 4 and
            // text 6 px wide give 14, so the width becomes 16, while wider text such as "99+"
            // grows it.
            int calculatedWidth = textBounds.width() + badgeBackgroundHorizontalPadding * 2;
            int width = calculatedWidth < badgeBackgroundSize ? badgeBackgroundSize : calculatedWidth;

            // The outer stroke rectangle starts at the bounds' centre and reaches size plus two
            // strokes upward and width plus two strokes rightward. The inner fill below is inset
            // by one stroke on every side, so the stroke shows as a ring.
            RectF outerRect = new RectF(xPos,
                    yPos - (badgeBackgroundSize + badgeBackgroundStrokeWidth * 2),
                    xPos + width + badgeBackgroundStrokeWidth * 2,
                    yPos);
            canvas.drawRoundRect(outerRect, badgeBackgroundCornersRadius, badgeBackgroundCornersRadius, strokePaint);

            RectF innerRect = new RectF(xPos + badgeBackgroundStrokeWidth,
                    yPos - badgeBackgroundStrokeWidth - badgeBackgroundSize,
                    xPos + width + badgeBackgroundStrokeWidth,
                    yPos - badgeBackgroundStrokeWidth);
            canvas.drawRoundRect(innerRect, badgeBackgroundCornersRadius, badgeBackgroundCornersRadius, backgroundPaint);

            // x is the fill's horizontal midpoint. y is the fill's vertical middle plus half the
            // measured text height, which places the baseline so the glyphs sit roughly centred.
            canvas.drawText(text, xPos + badgeBackgroundStrokeWidth + width / 2,
                    yPos - badgeBackgroundStrokeWidth - badgeBackgroundSize + badgeBackgroundSize / 2 + textBounds.height() / 2, textPaint);
        }
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            invalidateSelf();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Only a changed count toggles the badge: positive counts enable it, and zero or negative
     * counts hide it.
     */
    public void setBadgesCount(int badgesCount) {
        if (this.badgesCount != badgesCount) {
            this.badgesCount = badgesCount;
            setEnabled(badgesCount > 0);
            invalidateSelf();
        }
        this.badgesCount = badgesCount;
    }

    @Nonnull
    private String getBadgesCount() {
        if (badgesCount > 99) return "99+";
        else return String.valueOf(badgesCount);
    }
}
