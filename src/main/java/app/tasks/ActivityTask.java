package app.tasks;

import android.app.Activity;
import android.view.View;

/**
 * Posted by LocaleActivity.onCreate once the chosen language is in the resources (kind 2): lays the
 * window out in that language's direction, right to left for languages such as Arabic or Urdu.
 */
public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        View decorView = activity.getWindow().getDecorView();
        decorView.setLayoutDirection(activity.getResources().getConfiguration().getLayoutDirection());
    }
}
