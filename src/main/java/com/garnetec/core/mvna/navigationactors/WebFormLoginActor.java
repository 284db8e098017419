/*
 * Prepares a web login. When navigated to, it loads either a login page URL, in backend-selector
 * mode, or an HTML login form from the current configuration. The view reads these along with the
 * session JSON. It reports the result through a closure set by the caller, and a flag says whether
 * to dismiss after login.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.WebFormAuthResultClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.dto.SessionObject;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class WebFormLoginActor extends BaseNavigationActor {
	
	private boolean isBackendSelector = false;
    private boolean dismissAfterLogin;
    private WebFormAuthResultClosure webFormAuthResultClosure;
	private String loginForm;
	private String loginUrl;
	private String sessionFromNativeJson;
	private ExecuteOnViewClosure dismissClosure;

    public WebFormLoginActor() {
        // The default constructor dismisses after login; the one-argument constructor leaves the
        // selector flag false.
        dismissAfterLogin = true;
        isBackendSelector = false;
    }

    public WebFormLoginActor(boolean dismissAfterLogin) {
		this.dismissAfterLogin = dismissAfterLogin;
	}

    public WebFormLoginActor(boolean dismissAfterLogin, boolean isBackendSelector) {
        this.isBackendSelector = isBackendSelector;
        this.dismissAfterLogin = dismissAfterLogin;
    }
	
	@Override
	public void onNavigatingTo() {
		AppConfigurationManager instance = AppConfigurationManager.getInstance();
		// Only one of loginUrl and loginForm is filled here, matching isBackendSelector; the other
		// keeps its earlier value, null unless set before.
		if(isBackendSelector) {
			loginUrl = instance.getInitPageUrl();
		} else {
			this.loginForm = instance.getCurrentConfiguration().getAuthForm().replace("replace(\"#sessionId","replace(\"file://android_asset#sessionId");
		}
	}
	
	@Nonnull
	public String getSessionFromNativeJson() {
		// Fetched only when nothing non-empty is cached and the configuration manager is
		// initialised; an empty string stands in for null.
		if ((sessionFromNativeJson == null || sessionFromNativeJson.isEmpty()) && AppConfigurationManager.isInitialized()) {
			sessionFromNativeJson = AppConfigurationManager.getInstance().getSessionFromNativeJson(this);
		}
		return sessionFromNativeJson == null ? "" : sessionFromNativeJson;
	}

	public String getSessionFromNativeJson(SessionObject object) {
		// Not cached: each call asks the configuration manager again for the given session object.
		return AppConfigurationManager.getInstance().getSessionFromNativeJson(this, object);
	}
	
	@Nullable
	public String getLoginForm() {
		return loginForm;
	}
	
	@Nullable
	public String getLoginUrl() {
		return loginUrl;
	}
	
	@Nonnull
	public WebFormAuthResultClosure getWebFormAuthResultClosure() {
		// Holds null until setWebFormAuthResultClosure is called.
		return this.webFormAuthResultClosure;
	}

	@Nullable
	public ExecuteOnViewClosure getDismissClosure() { return dismissClosure; }
	
	public void setWebFormAuthResultClosure(@Nonnull WebFormAuthResultClosure value) {
		this.webFormAuthResultClosure = value;
	}

    public boolean isDismissAfterLogin() { return dismissAfterLogin; }
	
	public void setDismissClosure(ExecuteOnViewClosure dismissClosure) { this.dismissClosure = dismissClosure; }

    public boolean isBackendSelector() { return isBackendSelector; }
}
