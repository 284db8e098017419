/*
 * Shows a full-screen message with an image and a button that reloads the app configuration in the
 * background. All texts and colours come from the navigation actor, and the toolbar title is the
 * actor's page title, applied in setToolbar. The image appears only in portrait. onCreateView sets
 * its visibility at creation, and onConfigurationChanged updates it after rotation. The view
 * cannot be cancelled, and the home item closes it only in dialog mode.
 */
package com.garnetec.core.mvna.actorviews;

import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnetec.core.R;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.mvna.actorviews.base.BaseDialogModeActorView;
import com.garnetec.core.mvna.navigationactors.FallbackActor;
import com.garnetec.core.utilities.ThreadExecutorManager;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class FallbackActorView extends BaseDialogModeActorView<FallbackActor> {
    private ImageView fallbackImage;
    private TextView fallbackMessage;
    private TextView reloadConfigButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so the back key and touches outside the dialog do not dismiss it.
        setCancelable(false);
        // STYLE_NO_FRAME with the base theme draws the dialog without a frame, using the app's own
        // theme.
        setStyle(STYLE_NO_FRAME, R.style.GarnetecBaseTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fallback_actor, container, false);
        // Dialog mode means a dialog hosts this fragment; it decides whether home dismisses.
        setIsDialogMode(getDialog() != null);
        getUiVariables(view);
        // Example: portrait gives VISIBLE and landscape gives GONE; onConfigurationChanged repeats
        // this rule after rotation.
        fallbackImage.setVisibility(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? View.VISIBLE : View.GONE);
        setUiValues();
        setUiEventHandlers();
        setToolbar();
        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The image is shown only in portrait. This code updates its visibility on
        // configuration changes; onCreateView sets it at creation.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            fallbackImage.setVisibility(View.VISIBLE);
        } else {
            fallbackImage.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home closes the view only in dialog mode; every item still reaches the superclass
            // below.
            case android.R.id.home:
                if (isDialogMode()) {
                    dismiss();
                }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActorVisible(boolean changeToolbar) {
        super.onActorVisible(changeToolbar);
        analyticsSendOpenScreen();
    }

    @Override
    @Nullable
    protected String getToolbarTitle() {
        return navigationActor.getPageTitle();
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        // The title is applied after the base toolbar setup, using the actor's page title.
        setToolbarTitle();
    }

    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);
        fallbackImage = (ImageView) view.findViewById(R.id.image_fallback);
        fallbackMessage = (TextView) view.findViewById(R.id.text_fallback_message);
        reloadConfigButton = (TextView) view.findViewById(R.id.button_reload_config);
    }

    private void setUiValues() {
        // The message and button labels come from the actor's localized strings, looked up by key.
        fallbackMessage.setText(navigationActor.getActorLocalizedString("Message"));
        reloadConfigButton.setText(navigationActor.getActorLocalizedString("Button"));
        reloadConfigButton.setTextColor(navigationActor.getPanelForegroundColor());
        ((GradientDrawable) reloadConfigButton.getBackground().getCurrent()).setColor(navigationActor.getPanelBackgroundColor());
    }

    private void setUiEventHandlers() {
        reloadConfigButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload runs on a background thread submitted with navigationActor, keeping
                // the UI thread free; each click submits another reload, since nothing here blocks
                // repeats.
                ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                    @Override
                    public void run() {
                        AppConfigurationManager.getInstance().reloadConfiguration();
                    }
                });
            }
        });
    }

    @Nonnull
    @Override
    protected String getScreenTitle() {
        return "В разработке";
    }

    /**
     * This actor uses no closures, so both closure hooks are empty.
     */
    @Override
    protected void removeNavigationActorClosures() {
    }

    @Override
    protected void setNavigationActorClosures() {
    }
}
