/*
 * A navigation actor that adds nothing to BaseNavigationActor except a nullable dismiss closure,
 * which callers set and read back. Nothing here invokes it.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

import javax.annotation.Nullable;

public class EmptyNavigationActor extends BaseNavigationActor {

    private ExecuteOnViewClosure dismissClosure;

    @Nullable
    public ExecuteOnViewClosure getDismissClosure() {
        return dismissClosure;
    }

    public void setDismissClosure(@Nullable ExecuteOnViewClosure dismissClosure) {
        this.dismissClosure = dismissClosure;
    }
}
