/*
 * Limits a scrolling container's height to optional minimum and maximum pixel values read from
 * layout attributes, and after each measure pass scrolls to the bottom when any part of it is on
 * screen. init reads both limits, onMeasure rewrites the height spec and the layout params from
 * them, and setMaxHeight changes the cap for later measures.
 */
package com.garnetec.core.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.garnetec.core.R;
import com.garnetec.core.utilities.GarnetecLogger;

public class ScrollViewWithMaxHeight extends ScrollView
{
    /**
     * Reused by getGlobalVisibleRect in onMeasure, so a measure pass does not allocate a new
     * rectangle.
     */
    private Rect mRect;
    /**
     * Sentinel for a limit that is not set; it is also the fallback for both attribute reads, so
     * an absent attribute leaves that limit off.
     */
    public static int WITHOUT_MAX_HEIGHT_VALUE = -1;
    private int maxHeight = WITHOUT_MAX_HEIGHT_VALUE;
    private int minHeight = WITHOUT_MAX_HEIGHT_VALUE;

    /**
     * Reads max_height and min_height as pixel sizes, falling back to the current field values,
     * and recycles the typed array once read; every constructor calls this after super.
     */
    private void init( Context context, AttributeSet attrs, int defStyle, int defStyleRes ) {
        mRect = new Rect();
        TypedArray typedArray = context.getTheme().obtainStyledAttributes( attrs, R.styleable.custom_ScrollViewWithMaxHeight, defStyle, defStyleRes );

        maxHeight = typedArray.getDimensionPixelSize( R.styleable.custom_ScrollViewWithMaxHeight_max_height, maxHeight );
        minHeight = typedArray.getDimensionPixelSize( R.styleable.custom_ScrollViewWithMaxHeight_min_height, minHeight );
        typedArray.recycle();
    }

    @SuppressWarnings( "unused" )
    public ScrollViewWithMaxHeight( Context context ) {
        super( context );
        init( context, null, 0, 0 );
    }

    @SuppressWarnings( "unused" )
    public ScrollViewWithMaxHeight( Context context, AttributeSet attrs ) {
        super( context, attrs );
        init( context, attrs, 0, 0 );
    }

    @SuppressWarnings( "unused" )
    public ScrollViewWithMaxHeight( Context context, AttributeSet attrs, int defStyle  ) {
        super( context, attrs, defStyle );
        init( context, attrs, defStyle, 0 );
    }

    @Override
    protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec ) {
        try {
            int hSize = MeasureSpec.getSize( heightMeasureSpec );

            // See if we want the ScrollView to just measure to as large as its child,
            // and if so, to not be larger than the max height
            if (  ( hSize == 0 || hSize == minHeight ) && getChildCount() > 0 ) {
                hSize = getChildAt( 0 ).getMeasuredHeight();
            }

            // Example with minHeight 100 and maxHeight 400: a height of 600 becomes 400, 250 stays
            // 250, and 50 is raised to 100.
            if( maxHeight == WITHOUT_MAX_HEIGHT_VALUE || hSize <= maxHeight ) {
                hSize = hSize < minHeight && minHeight != WITHOUT_MAX_HEIGHT_VALUE ?
                        minHeight :
                        hSize;
            } else {
                hSize = maxHeight;
            }
            // AT_MOST lets the superclass measure smaller than the clamped size but never larger.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec( hSize, MeasureSpec.AT_MOST );

            ViewGroup.LayoutParams params = getLayoutParams();
            // Copies the clamped height into the layout params, so the parent also uses it in
            // later layout passes.
            params.height = hSize;
        } catch ( Exception e ) {
            GarnetecLogger.logError( "ScrollViewWithMaxHeight", e );
        } finally {
            // Runs even when the clamp throws; in that case the original height spec reaches the
            // superclass unchanged.
            super.onMeasure( widthMeasureSpec, heightMeasureSpec );
            // find out the scroll view visibility and force its bottom view, if possible
            boolean hasVisibleParts = getGlobalVisibleRect( mRect );
            // Scrolls to the bottom on every measure in which any part of the view is visible on
            // screen.
            if( hasVisibleParts ) {
                fullScroll( ScrollView.FOCUS_DOWN );
            }
        }
    }

    /**
     * Takes effect at the next measure, because no layout is requested here; passing
     * WITHOUT_MAX_HEIGHT_VALUE removes the cap.
     */
    public void setMaxHeight( int maxHeight ) {
        this.maxHeight = maxHeight;
    }
}
