/*
 * Fills the local notification layout from a LocalNotification: title and subtitle go to two text
 * views, a tap on the content area calls openUrl and a tap on the close button calls close.
 * setLocalNotification sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings snapshots
 * and clears these bits under the lock, rewrites the texts for either bit and attaches the two
 * click listeners only for 0x2. No observables are registered, so the views change only through
 * setLocalNotification or invalidateAll, not when the notification's own data changes.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class LocalNotificationLayoutBindingImpl extends LocalNotificationLayoutBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view is found by id at index 5, the last of the six slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.notification_image, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback113;
    private final android.view.View.OnClickListener mCallback112;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LocalNotificationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LocalNotificationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable local fields, which is why onFieldChange below always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            );
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback113 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        mCallback112 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches both the text block (mask 0x3) and the listener block, so
                // overwriting drops no pending work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a LocalNotification fails the cast.
        if (BR.localNotification == variableId) {
            setLocalNotification((com.garnetec.core.utilities.localnotifications.LocalNotification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLocalNotification(@Nullable com.garnetec.core.utilities.localnotifications.LocalNotification LocalNotification) {
        this.mLocalNotification = LocalNotification;
        synchronized(this) {
            // Bit 0x1 refreshes only the texts. The listeners stay as they are because they read
            // mLocalNotification at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.localNotification);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reset under the lock, so a setter call made during binding sets a fresh bit and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String localNotificationSubtitle = null;
        java.lang.String localNotificationTitle = null;
        com.garnetec.core.utilities.localnotifications.LocalNotification localNotification = mLocalNotification;


        if ((dirtyFlags & 0x3L) != 0) {



                // With a null notification both strings stay null, so the text views get null text
                // instead of keeping the previous notification's title and subtitle.
                if (localNotification != null) {
                    // read localNotification.subtitle
                    localNotificationSubtitle = localNotification.getSubtitle();
                    // read localNotification.title
                    localNotificationTitle = localNotification.getTitle();
                }
        }
        // Listeners are set only on a full bind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(mCallback113);
            this.mboundView1.setOnClickListener(mCallback112);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, localNotificationTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, localNotificationSubtitle);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localNotification != null
                boolean localNotificationJavaLangObjectNull = false;
                // localNotification
                com.garnetec.core.utilities.localnotifications.LocalNotification localNotification = mLocalNotification;


                // A tap before any notification has been set is ignored.
                localNotificationJavaLangObjectNull = (localNotification) != (null);
                if (localNotificationJavaLangObjectNull) {


                    localNotification.openUrl();
                }
                break;
            }
            case 2: {
                // localNotification != null
                boolean localNotificationJavaLangObjectNull = false;
                // localNotification
                com.garnetec.core.utilities.localnotifications.LocalNotification localNotification = mLocalNotification;


                localNotificationJavaLangObjectNull = (localNotification) != (null);
                if (localNotificationJavaLangObjectNull) {


                    localNotification.close();
                }
                break;
            }
        }
    }
}
