/*
 * Holds a sort dialog's views under a CardView root: three text labels, a LinearLayout container,
 * and four RadioButtons together with their RadioGroup. There is no inflate or bind, so the caller
 * finds the views and passes them to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class SortDialogBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout dialogContainer;

    @NonNull
    public final RadioButton optionOne;

    @NonNull
    public final RadioButton optionTwo;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final RadioButton optionThree;

    @NonNull
    public final RadioButton optionFour;
    /**
     * Arguments are positional and match field order exactly. The RadioGroup is the eighth
     * argument, between optionTwo and optionThree. The three TextViews go title, subtitle,
     * description, and swapping them would silently mislabel the fields.
     */
    public SortDialogBinding(CardView root,
                       TextView titleText,
                       TextView subtitleText,
                       TextView descriptionText,
                       LinearLayout dialogContainer,
                       RadioButton optionOne,
                       RadioButton optionTwo,
                       RadioGroup optionGroup,
                       RadioButton optionThree,
                       RadioButton optionFour) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.dialogContainer = dialogContainer;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionGroup = optionGroup;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
    }


    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
