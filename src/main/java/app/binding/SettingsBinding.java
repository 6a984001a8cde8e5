package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;

import bindingbase.BindingHolder;

/**
 * Exposes five section containers and two switches under a ScrollView root.
 */
public final class SettingsBinding implements BindingHolder {
    @NonNull
    public final ScrollView root;
    @NonNull
    public final LinearLayout firstSection;
    @NonNull
    public final LinearLayout secondSection;
    @NonNull
    public final LinearLayout thirdSection;
    @NonNull
    public final LinearLayout fourthSection;
    @NonNull
    public final LinearLayout fifthSection;
    @NonNull
    public final Switch notificationSwitch;
    @NonNull
    public final Switch autoSwitch;

    public SettingsBinding(@NonNull ScrollView root, @NonNull LinearLayout firstSection, @NonNull LinearLayout secondSection, @NonNull LinearLayout thirdSection, @NonNull LinearLayout fourthSection, @NonNull LinearLayout fifthSection, @NonNull ScrollView scrollContent, @NonNull Switch notificationSwitch, @NonNull Switch autoSwitch) {
        this.root = root;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.fifthSection = fifthSection;
        this.notificationSwitch = notificationSwitch;
        this.autoSwitch = autoSwitch;
    }
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
