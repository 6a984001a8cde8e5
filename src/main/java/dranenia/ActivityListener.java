/*
 * Declares two abstract callbacks, onActivityAttached taking an Activity and attachSession taking
 * a b_2, plus ListenerBinding, an abstract c_2 typed on this listener.
 */
package dranenia;

import android.app.Activity;
import android.support.v4.media.b_2;

import androidx.annotation.RecentlyNonNull;

import d6.c_2;

public abstract class ActivityListener {

    public abstract void onActivityAttached( @RecentlyNonNull final Activity activity );
    public abstract void attachSession( b_2 session );

    public abstract static class ListenerBinding extends c_2<ActivityListener> {}

}
