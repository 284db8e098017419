package com.garnetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garnetec.core.mvna.navigationactors.BottomNavigationActor;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From launch, the start-up flow reaches the root actor that the back-end's configuration names, showing its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startReachesConfiguredRootScreen() throws Exception {
        MainActivity activity = AppRun.start();
        assertEquals(BottomNavigationActor.class, activity.getRealRootActor().getClass());
        List<String> texts = AppRun.visibleTexts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Home") && texts.contains("News"));
    }
}
