/*
 * Declares the calls a presenter makes on its screen: alert dialogs, message and confirmation
 * dialogs, toasts, and moving between screens. There are no bodies here. Each text-taking call has
 * overloads for a string resource id, for plain text, or for both mixed. SetUpAlertDialog returns
 * a Builder, and SetUpAlertDialogAnimations turns such a Builder into the Dialog to show.
 */
package quabeza.base.interfaces;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

import quabeza.base.enums.OnSwitchAction;

/**
 * What every screen offers its presenter: dialogs, toasts and switching screens. BaseActivity
 * implements it.
 */
public interface BaseView {
    AlertDialog.Builder SetUpAlertDialog(@StringRes int titleID, @StringRes int messageID);

    AlertDialog.Builder SetUpAlertDialog(String title, String message);

    Dialog SetUpAlertDialogAnimations(AlertDialog.Builder alert);

    void ShowConfirmationDialog(@StringRes int titleID, @StringRes int messageID, DialogInterface.OnClickListener okAction, @StringRes int okButtonTextID);

    void ShowMessageDialog(@StringRes int titleID, @StringRes int messageID, DialogInterface.OnClickListener okAction);

    /**
     * Mixed overload: the title is a resource id and the message is plain text, such as one built
     * at run time.
     */
    void ShowMessageDialog(@StringRes int title, String message, DialogInterface.OnClickListener okAction);

    void ShowMessageDialog(String title, String message, DialogInterface.OnClickListener okAction);

    void ShowToast(@StringRes int messageID);

    void ShowToast(String message);

    /**
     * The OnSwitchAction decides which screens are finished when the next one starts. The Intent
     * overload lets the caller attach extras first.
     */
    void SwitchActivity(Class activity, OnSwitchAction onSwitchAction);

    void SwitchActivity(Intent nextActivity, OnSwitchAction onSwitchAction);

    void SwitchToPreviousActivity();
}
