/*
 * Shows the app's popup menu at an anchor view and turns item clicks into MenuAction values for a
 * callback. The menu is inflated from a menu resource, and its icons are forced visible through
 * the restricted MenuBuilder API and padded horizontally. A click listener then maps each known
 * item id to one action before the menu is shown.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.PopupMenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class PopupMenuUtil {

    /**
     * Builds and shows a new PopupMenu on each call; the callback receives exactly one MenuAction
     * per recognised click and is not called for any other id.
     */
    @SuppressLint("RestrictedApi")
    public static final void showPopupMenu(View anchorView, final Function1<? super MenuAction, Unit> callback) {

        Context context = anchorView.getContext();

        PopupMenu popupMenu = new PopupMenu(context, anchorView);

        // Inflate the menu
        SupportMenuInflater inflater = new SupportMenuInflater(context);
        // Inflation fills the menu owned by the PopupMenu, so the items shown are those defined in
        // the resource.
        inflater.inflate(R.menu.popup_menu, popupMenu.getMenu());

        // Show icons in the popup menu
        MenuBuilder menu = (MenuBuilder) popupMenu.getMenu();

        if (menu instanceof MenuBuilder) {
            // Without this call the popup's menu hides item icons; the call is a restricted API,
            // hence the lint suppression.
            menu.setOptionalIconsVisible(true); // Enable icons

            // Set icon padding
            for (MenuItemImpl item : ((MenuBuilder) menu).getVisibleItems()) {

                // Apply padding to the icon
                int paddingInDp = 10;

                // Converts 10 dp to pixels using the display density and truncates the result.
                // Density 2.0 gives 20 px, 1.5 gives 15 px, and 1.33 gives 13.3, which truncates
                // to 13.
                int paddingInPx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        paddingInDp,
                        anchorView.getResources().getDisplayMetrics());

                // Items without an icon are skipped; each other icon is wrapped so it gains equal
                // left and right insets and no vertical inset.
                if (item.getIcon() != null) {
                    item.setIcon(new InsetDrawable(item.getIcon(), paddingInPx, 0, paddingInPx, 0));
                }
            }
        }

        // Handle menu item clicks
        popupMenu.setOnMenuItemClickListener(item -> {
            MenuAction action;

            switch (item.getItemId()) {
                case R.id.action_select_all:
                    action = MenuAction.SelectAll;
                    break;
                case R.id.action_sorting:
                    action = MenuAction.Sorting;
                    break;
                case R.id.action_delete:
                    action = MenuAction.DeleteItem;
                    break;
                case R.id.action_rename:
                    action = MenuAction.RenameItem;
                    break;
                case R.id.action_gallery_import:
                    action = MenuAction.ImportGallery;
                    break;
                case R.id.action_share:
                    action = MenuAction.ShareItem;
                    break;
                case R.id.action_upload_to_cloud:
                    action = MenuAction.SaveToCloudItem;
                    break;

                case R.id.action_go_to_page:
                    action = MenuAction.Go_To_Page;
                    break;
                case R.id.action_scan_pdf:
                    action = MenuAction.Scan_Pdf;
                    break;
                case R.id.action_ocr_current_image:
                    action = MenuAction.Ocr_Current_Image;
                    break;
                case R.id.action_print:
                    action = MenuAction.Print;
                    break;
                case R.id.action_night_mode:
                    action = MenuAction.Night_Mode;
                    break;
                case R.id.action_horizontal_scroll:
                    action = MenuAction.Horizontal_Scroll;
                    break;

                case R.id.action_night_mode_switch:
                    action = MenuAction.Switch_Night;
                    break;
                case R.id.action_horizontal_scroll_switch:
                    action = MenuAction.Switch_Horizontal;
                    break;

                // Unknown ids return false, so the click is not consumed and the callback is not
                // called.
                default:
                    return false;
            }

            // Invoke the callback
            callback.invoke(
                    action);
            // Returning true marks the click as handled after the callback has run.
            return true;
        });

        // Show the popup menu
        popupMenu.show();
    }
}
