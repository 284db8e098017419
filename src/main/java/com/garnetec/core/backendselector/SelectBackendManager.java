/*
 * Lets the user choose a backend through a modal web login form and applies that choice to the app
 * configuration. selectBackend builds a WebFormLoginActor, attaches a callback and presents the
 * actor from the root actor, then returns at once. The callback later switches the configuration,
 * stores session data if the form also authenticated the user, and reports success or the form's
 * error through SelectBackendResultClosure.
 */
package com.garnetec.core.backendselector;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.WebFormAuthResultClosure;
import com.garnetec.core.mvna.navigationactors.WebFormLoginActor;

import javax.annotation.Nonnull;

public class SelectBackendManager {

    private static final String TAG = "SelectBackendManager";

    private static SelectBackendManager instance;

    /**
     * Created on the first call and reused after that.
     */
    public static SelectBackendManager getInstance() {
        if (instance == null) {
            instance = new SelectBackendManager();
        }
        return instance;
    }

    public void selectBackend(@Nonnull final SelectBackendResultClosure selectBackendResultClosure) {

        ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);

        WebFormLoginActor webFormLoginActor = new WebFormLoginActor(true, true);
        webFormLoginActor.setWebFormAuthResultClosure(new WebFormAuthResultClosure() {
            @Override
            public void result(WebFormAuthResult webFormAuthResult) {
                if(webFormAuthResult.isBackendSelectSuccess()){
                    // A non-empty backendUrl is applied with the flag true; otherwise
                    // serverBaseUrl is applied with false.
                    if (webFormAuthResult.getBackendUrl() != null && !webFormAuthResult.getBackendUrl().isEmpty()) {
                        AppConfigurationManager.getInstance().changeConfiguration(true, webFormAuthResult.getBackendUrl(), webFormAuthResult.getProjectName());
                    } else {
                        AppConfigurationManager.getInstance().changeConfiguration(false, webFormAuthResult.getServerBaseUrl(), webFormAuthResult.getProjectName());
                    }

                    // The configuration is changed before the session is stored. Integer.valueOf
                    // throws on a non-numeric userId, and that exception leaves the callback
                    // before the result closure is called.
                    if(webFormAuthResult.isAuthenticationSuccess()){
                        AuthenticationManager.getInstance().createPinCode(webFormAuthResult.getUserId());
                        AuthenticationManager.getInstance().setSessionData(webFormAuthResult.getSessionId(), webFormAuthResult.getRefreshToken(), Integer.valueOf(webFormAuthResult.getUserId()), webFormAuthResult.isAnonymous());
                    }

                    selectBackendResultClosure.selectBackendResult(new SelectBackendResultClosure.SelectBackendResult(true));
                } else {
                    selectBackendResultClosure.selectBackendResult(new SelectBackendResultClosure.SelectBackendResult(false, webFormAuthResult.getError()));
                }
            }
        });
        // The result closure runs only when the actor reports back, not during this call.
        applicationLifecycleManager.getRootActor().presentModalActor(webFormLoginActor);
    }
}
