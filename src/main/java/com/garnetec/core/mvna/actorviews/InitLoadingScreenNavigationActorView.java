/*
 * Drives the app's start-up loading screen. It binds an InitLoadingScreenNavigationActor to the
 * layout and gives the actor closures so it can ask this view to pick a language, show an error,
 * end the process, recolor the status bar or refresh the screen. A refresh request is run on the
 * UI thread while the calling thread waits on a shared monitor until that UI work has finished.
 * Depending on the actor's completed step and welcome-tour mode, the screen shows progress text, a
 * start action, or a paged slide show of remote images with a tab indicator.
 */
package com.garnetec.core.mvna.actorviews;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garnetec.core.R;
import com.garnetec.core.configuration.dto.Language;
import com.garnetec.core.databinding.FragmentInitLoadingScreenBinding;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.InitLoadingScreenNavigationActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ColorSchemeUtils;
import com.garnetec.core.utilities.ColorUtils;
import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import javax.annotation.Nonnull;

public class InitLoadingScreenNavigationActorView
    extends BaseNavigationActorView<InitLoadingScreenNavigationActor> {

    private static final String TAG = "InitLoadingScreenNavigationActorView";
    public static final String SELECT_LANGUAGE_TITLE = "Choose language";
    private static final int SHOW_TOUR_DELAY = 300;

    /**
     * Static, so every instance of this view shares the one monitor used by propertyChangedClosure
     * and by the splash fade-out listener.
     */
    private static final Object lockMonitor = new Object();

    private ImageView splashImage;

    private RelativeLayout relativeProgressInfo;

    private ProgressBar progressBar;

    private TextView progressText;

    private RelativeLayout relativeSlideShow;

    private ViewPager pagerSlideShow;

    private TabLayout tabLayoutSlideShow;

    private WelcomeTourAdapter welcomeTourAdapter;

    private FragmentInitLoadingScreenBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_init_loading_screen, container, false);
        View initLoadingScreenView = binding.getRoot();

        // The order matters: views must be looked up before setUiValues tints them, and the
        // closures are registered last so the actor can only call back into a view whose fields
        // are already set.
        getUiVariables(initLoadingScreenView);
        setUiValues();
        setBindings();
        setNavigationActorClosures();

        return initLoadingScreenView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Lets destroyItem pass through to the superclass again, so the pager's slide fragments
        // can be torn down with the screen.
        if (welcomeTourAdapter != null) {
            welcomeTourAdapter.setAllowDestroyChilds(true);
        }

        if (pagerSlideShow != null) {
            pagerSlideShow.removeAllViews();
            pagerSlideShow.removeAllViewsInLayout();
        }

        if (tabLayoutSlideShow != null) {
            tabLayoutSlideShow.removeAllViews();
            tabLayoutSlideShow.removeAllTabs();
        }
    }

    @Override
    protected void getUiVariables(@Nonnull View view) {
        this.relativeProgressInfo = (RelativeLayout) view.findViewById(R.id.relative_progress_info);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        this.progressText = (TextView) view.findViewById(R.id.text_progress_text);
        this.splashImage = (ImageView) view.findViewById(R.id.image_splash);
        this.relativeSlideShow = (RelativeLayout) view.findViewById(R.id.relative_slide_show);
        this.pagerSlideShow = (ViewPager) view.findViewById(R.id.pager_slide_show);
        this.tabLayoutSlideShow = (TabLayout) view.findViewById(R.id.tab_layout_slide_show);
    }

    private void setUiValues() {
        progressText.setTextColor(ColorSchemeUtils.getInstance().getPanelAccentColor());
        // mutate() gives this bar its own drawable state, so the color filter does not tint other
        // views loaded from the same resource.
        Drawable progressDrawable = progressBar.getProgressDrawable().mutate();
        progressDrawable.setColorFilter(ColorSchemeUtils.getInstance().getPanelAccentColor(),
            PorterDuff.Mode.SRC_IN);
        progressBar.setProgressDrawable(progressDrawable);
    }

    private void setBindings() {
        this.binding.setNavigationActor(navigationActor);
    }

    private final ExecuteOnViewClosure languagePicker = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            // Titles and codes are built as parallel arrays, so the index the dialog reports maps
            // back to a code. For example, with languages [en, de], tapping the second title gives
            // which = 1 and selects codes[1], "de".
            final List<Language> languages = navigationActor.getAvailableLanguages();
            final String[] codes = new String[languages.size()];
            final String[] titles = new String[languages.size()];

            for (int i = 0; i < languages.size(); i++) {
                titles[i] = languages.get(i).getTitle();
                codes[i] = languages.get(i).getCode();
            }

            final AlertDialog.Builder languagePickerDialogBuilder =
                new AlertDialog.Builder(getActivity());
            languagePickerDialogBuilder.setTitle(SELECT_LANGUAGE_TITLE);
            languagePickerDialogBuilder.setItems(titles, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    navigationActor.setUserSelectedLanguage(codes[which]);
                }
            });

            // The builder may be prepared on the calling thread, but the dialog is created and
            // shown on the UI thread. The result of create() is discarded, and show() builds the
            // dialog again.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    languagePickerDialogBuilder.create();
                    languagePickerDialogBuilder.show();
                }
            });
        }
    };

    private final ExecuteWithParamOnViewClosure<String> showErrorClosure =
        new ExecuteWithParamOnViewClosure<String>() {

            @Override
            public void execute(String parameter) {
                final AlertDialog.Builder errorDialogBuilder =
                    new AlertDialog.Builder(getActivity());
                errorDialogBuilder.setTitle("Error");
                errorDialogBuilder.setMessage(parameter);

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        errorDialogBuilder.create();
                        errorDialogBuilder.show();
                    }
                });
            }
        };

    private final ExecuteOnViewClosure finishAppClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            // Ends the app's own process at once, without finishing the activity first.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    };

    /**
     * Stays true from the moment a refresh is requested until the UI thread has applied it. The
     * waiting loop tests this flag rather than relying on a single wake-up.
     */
    private boolean awaitLockMonitor = false;

    private final ExecuteOnViewClosure propertyChangedClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {

            // Set before posting the work. If execute is called on the UI thread, runOnUiThread
            // runs the runnable immediately, clearing the flag before the wait loop below, so that
            // loop falls straight through instead of blocking the UI thread.
            awaitLockMonitor = true;

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    synchronized (lockMonitor) {

                        // Finishing the language step reveals the progress text, and finishing the
                        // configuration update turns that text into the start action. Any other
                        // step value changes neither.
                        if (navigationActor.getCompleteStep()
                            == InitLoadingScreenNavigationActor.Steps.SET_LANGUAGE.getStepNum())
                            showProgressInfo();
                        else if (navigationActor.getCompleteStep() ==
                            InitLoadingScreenNavigationActor.Steps.UPDATE_CONFIGURATION.getStepNum())
                            showStartButton();

                        // The tour is built only while the slide show is GONE, so repeated
                        // refreshes do not recreate the adapter. Leaving tour mode brings the
                        // splash image back and hides the slides.
                        if (navigationActor.isWelcomeTourMode()
                            && relativeSlideShow.getVisibility() == View.GONE) {
                            startWelcomeTour();
                            showWelcomeTour();
                        } else if (!navigationActor.isWelcomeTourMode()
                            && relativeSlideShow.getVisibility() == View.VISIBLE) {
                            splashImage.setVisibility(View.VISIBLE);
                            relativeSlideShow.setVisibility(View.GONE);
                        }

                        // Rebinding and executing pending bindings makes the layout reflect the
                        // actor's new values before the waiting thread is released.
                        binding.setNavigationActor(navigationActor);
                        binding.executePendingBindings();

                        awaitLockMonitor = false;
                        lockMonitor.notifyAll();
                    }
                }
            });

            // Block the calling thread until the UI thread has applied the changes
            synchronized (lockMonitor) {
                // An interrupt does not end the wait. It shows the message in an error dialog and
                // the loop checks the flag again.
                while (awaitLockMonitor) {
                    try {
                        lockMonitor.wait();
                    } catch (InterruptedException e) {
                        showErrorClosure.execute(e.getLocalizedMessage());
                    }
                }
            }
        }
    };

    private void showProgressInfo() {
        relativeProgressInfo.setVisibility(View.VISIBLE);
        // The loading text comes already localised from the actor.
        progressText.setText(navigationActor.getLocalisedLoadingString());
    }

    private final ExecuteOnViewClosure changeStatusBarColorClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            // The status bar may only be changed from the UI thread, so the call is posted there.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setStatusBarColor();
                }
            });
        }
    };

    /**
     * Runs on the UI thread inside the shared lock. acquire() blocks the UI thread until the
     * actor's welcome-tour semaphore has a free permit.
     */
    private void showStartButton() {

        try {
            navigationActor.getPrepareWelcomeTourSemaphore().acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }

        // In tour mode the start-auth step stays awaited until the user taps the capitalised start
        // text. Otherwise it is released right away.
        if (navigationActor.isWelcomeTourMode()) {
            progressText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navigationActor.setAwaitStartAuthStep(false);
                }
            });
            progressText.setAllCaps(true);
            progressText.setText(navigationActor.getLocalisedStartString());
        } else
            navigationActor.setAwaitStartAuthStep(false);

        // A permit is added only when none are free, so afterwards at least one permit is
        // available. An interrupted acquire while permits were still free leaves the count
        // unchanged.
        if (navigationActor.getPrepareWelcomeTourSemaphore().availablePermits() == 0)
            navigationActor.getPrepareWelcomeTourSemaphore().release();
    }

    private void startWelcomeTour() {
        // Each slide tap advances to the next page.
        welcomeTourAdapter = new WelcomeTourAdapter(getChildFragmentManager(),
            navigationActor.getWelcomeTourSlides(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextSlide();
            }
        });
        // Stops the adapter from destroying pages until onDestroy allows it again.
        welcomeTourAdapter.setAllowDestroyChilds(false);
        pagerSlideShow.setAdapter(welcomeTourAdapter);
        // With the offscreen limit equal to the slide count, every page is kept loaded instead of
        // being rebuilt while the user swipes.
        pagerSlideShow.setOffscreenPageLimit(navigationActor.getWelcomeTourSlides().size());

        // Creates one tab per pager page. The tabs must exist before setTabBackground can style
        // them.
        tabLayoutSlideShow.setupWithViewPager(pagerSlideShow);

        // Both colors share the panel accent color: the selected tab is fully opaque, and the
        // other tabs use half alpha.
        final int selectedTabColor = ColorUtils.setAlpha(
            ColorSchemeUtils.getInstance().getPanelAccentColor(), 1.0f);
        final int unselectedTabColor = ColorUtils.setAlpha(
            ColorSchemeUtils.getInstance().getPanelAccentColor(), 0.5f);
        setTabBackground(selectedTabColor, unselectedTabColor);
        tabLayoutSlideShow.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((GradientDrawable) tab.view.getBackground()).setColor(selectedTabColor);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((GradientDrawable) tab.view.getBackground()).setColor(unselectedTabColor);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Each tab gets its own mutated copy of the indicator drawable, so recoloring one tab does not
     * recolor the others. The selection listener casts each tab's background to GradientDrawable,
     * which depends on this step.
     */
    private void setTabBackground(int selectedTabColor, int unselectedTabColor) {
        for (int i = 0; i < tabLayoutSlideShow.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayoutSlideShow.getTabAt(i);
            GradientDrawable gradientDrawableBase =
                (GradientDrawable) AppCompatResources.getDrawable(getContext(),
                    R.drawable.ils_tab_indicator_background).mutate();
            tab.view.setBackground(gradientDrawableBase);
            gradientDrawableBase.setColor(tab.isSelected()
                ? selectedTabColor : unselectedTabColor);
        }
    }

    private void showNextSlide() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Wraps around after the last slide. With 3 slides, page 2 goes to 0, and page 1
                // goes to 2.
                int currentItem = pagerSlideShow.getCurrentItem();
                if (currentItem == navigationActor.getWelcomeTourSlides().size() - 1)
                    currentItem = 0;
                else
                    currentItem++;

                pagerSlideShow.setCurrentItem(currentItem);
            }
        });
    }

    private void showWelcomeTour() {
        // The slides are made visible first and then fade in over 300 ms while the splash fades
        // out. setFillAfter keeps each view's final alpha once its animation ends.
        relativeSlideShow.setVisibility(View.VISIBLE);

        AlphaAnimation showSlideAnim = new AlphaAnimation(0.0f, 1.0f);
        showSlideAnim.setDuration(300);
        showSlideAnim.setFillAfter(true);

        AlphaAnimation hideImageAnim = new AlphaAnimation(1.0f, 0.0f);
        hideImageAnim.setDuration(300);
        hideImageAnim.setFillAfter(true);
        hideImageAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the splash at the end of the fade is done under the same lock as the
                // refresh work, which may set it visible again.
                synchronized (lockMonitor) {
                    splashImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        relativeSlideShow.startAnimation(showSlideAnim);
        splashImage.startAnimation(hideImageAnim);
    }

    @Override
    protected String getToolbarTitle() {
        // No title and an empty setToolbar leave this screen without a toolbar.
        return null;
    }

    @Override
    protected void setToolbar() { }

    @Override
    protected void removeNavigationActorClosures() {
        // Clears every closure set in setNavigationActorClosures, so the actor no longer holds
        // references into this view.
        navigationActor.setLanguagePickerClosure(null);
        navigationActor.setShowErrorClosure(null);
        navigationActor.setPropertyChangedClosure(null);
        navigationActor.setChangeStatusBarColorClosure(null);
        navigationActor.setFinishAppClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        navigationActor.setLanguagePickerClosure(languagePicker);
        navigationActor.setShowErrorClosure(showErrorClosure);
        navigationActor.setPropertyChangedClosure(propertyChangedClosure);
        navigationActor.setChangeStatusBarColorClosure(changeStatusBarColorClosure);
        navigationActor.setFinishAppClosure(finishAppClosure);
    }

    /**
     * Pages the actor's welcome-tour slides. Destroying pages can be switched off with
     * allowDestroyChilds.
     */
    private class WelcomeTourAdapter extends FragmentStatePagerAdapter {

        private List<InitLoadingScreenNavigationActor.WelcomeTourSlide> welcomeTourSlides;
        private View.OnClickListener onClickListener;

        private boolean allowDestroyChilds = false;

        public WelcomeTourAdapter(@Nonnull FragmentManager fragmentManager,
                                  @Nonnull List<InitLoadingScreenNavigationActor.WelcomeTourSlide> welcomeTourSlides,
                                  View.OnClickListener onClickListener) {
            // Only the fragment of the page currently shown is moved to the resumed state.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.welcomeTourSlides = welcomeTourSlides;
            this.onClickListener = onClickListener;
        }

        @Override
        public Fragment getItem(int position) {

            // A new fragment is made for each requested position. Its slide and click listener are
            // passed through setters rather than fragment arguments.
            WelcomeTourSlideFragment welcomeTourSlideFragment =
                new WelcomeTourSlideFragment();
            if (onClickListener != null)
                welcomeTourSlideFragment.setOnClickListener(onClickListener);
            welcomeTourSlideFragment.setSlide(welcomeTourSlides.get(position));

            return welcomeTourSlideFragment;
        }

        @Override
        public int getCount() {
            return welcomeTourSlides.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // While this is false, pages the pager drops are kept instead of destroyed.
            if (allowDestroyChilds)
                super.destroyItem(container, position, object);
        }

        public void setAllowDestroyChilds(boolean allowDestroyChilds) {
            this.allowDestroyChilds = allowDestroyChilds;
        }
    }

    /**
     * Shows one slide as a remote image, choosing the portrait or landscape URI from the current
     * orientation.
     */
    public static class WelcomeTourSlideFragment extends Fragment {

        private SimpleDraweeView simpleDraweeView;

        private InitLoadingScreenNavigationActor.WelcomeTourSlide slide;

        private View.OnClickListener onClickListener;

        /**
         * Starts at 0, which is neither the portrait nor the landscape constant. The first
         * orientation change after creation therefore always reloads the image.
         */
        private int lastOrientation;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            this.simpleDraweeView = new SimpleDraweeView(getContext());

            simpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            simpleDraweeView.getHierarchy().setActualImageScaleType(
                ScalingUtils.ScaleType.CENTER_CROP);
            // The splash image, stretched to fill the view, is shown until the slide image has
            // loaded.
            simpleDraweeView.getHierarchy().setPlaceholderImage(
                R.drawable.splash_image, ScalingUtils.ScaleType.FIT_XY);

            // While loading, a spinner turns once per 1000 ms at the center of the view.
            simpleDraweeView.getHierarchy().setProgress(0, true);
            simpleDraweeView.getHierarchy().setProgressBarImage(
                new AutoRotateDrawable(
                    AppCompatResources.getDrawable(getContext(),
                        R.drawable.ils_progress_spinner), 1000),
                ScalingUtils.ScaleType.CENTER);

            if (onClickListener != null)
                simpleDraweeView.setOnClickListener(onClickListener);

            // Reads the activity's current orientation, so the first image shown matches how the
            // device is held.
            setSlideUrl(getActivity().getResources().getConfiguration().orientation);

            return simpleDraweeView;
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);

            // The image is reloaded only when the orientation has actually changed, and the new
            // value is then remembered.
            if (newConfig.orientation != getLastOrientation()) {
                setSlideUrl(newConfig.orientation);
                setLastOrientation(newConfig.orientation);
            }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            // Fragment state is intentionally not saved.
        }

        /**
         * Orientations other than portrait and landscape leave the current image in place.
         */
        private void setSlideUrl(int orientation) {
            switch (orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    simpleDraweeView.setImageURI(slide.getPortraitImageUri());
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    simpleDraweeView.setImageURI(slide.getLandscapeImageUri());
                    break;
            }
        }

        public void setSlide(@Nonnull InitLoadingScreenNavigationActor.WelcomeTourSlide slide) {
            this.slide = slide;
        }

        public int getLastOrientation() {
            return lastOrientation;
        }

        public void setLastOrientation(int lastOrientation) {
            this.lastOrientation = lastOrientation;
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }
    }

}
