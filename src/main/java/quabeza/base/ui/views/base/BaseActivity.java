/*
 * Base activity that screens extend to get shared helpers for toolbars, menus, dialogs, toasts and
 * screen switching. Subclasses call SetContentAndBind to set the layout and bind views. They call
 * SetTitleAndToolbar before EnableUpNavigation, because up navigation needs the toolbar field and
 * the support action bar. They call SetMenuToInflate before the options menu is created. Dialog
 * helpers build a themed builder, create the dialog with window animations and show it, and screen
 * switches end with a fade transition.
 */
package quabeza.base.ui.views.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.AnyRes;
import android.support.annotation.Keep;
import android.support.annotation.LayoutRes;
import android.support.annotation.MenuRes;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.transition.TransitionManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;

import quabeza.base.R;
import quabeza.base.enums.OnSwitchAction;
import quabeza.base.interfaces.BaseView;

@Keep
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    private int _menuToInflateID = 0;
    public Toolbar toolbar;
    private ArrayList<Object> objectsToDisposeOf = new ArrayList<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After super handles the back press, SwitchToPreviousActivity calls finish and applies
        // the fade pair in place of the default transition.
        SwitchToPreviousActivity();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean success = false;

        // While no menu id has been set (still 0), nothing is inflated and false is returned, so
        // the activity shows no options menu.
        if (IsResourceIdValid(_menuToInflateID)) {
            this.getMenuInflater().inflate(_menuToInflateID, menu);
            success = super.onCreateOptionsMenu(menu);
        }

        return success;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing drops the references last registered through MarkForDisposal.
        objectsToDisposeOf.clear();

        System.gc();
    }

    public void beginDelayedTransition(ViewGroup layout) {
        // TransitionManager exists only from KITKAT (API 19). On older devices the layout changes
        // without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            TransitionManager.beginDelayedTransition(layout);
    }

    public void EnableUpNavigation() {
        EnableUpNavigation(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchToPreviousActivity();
            }
        });
    }

    public void EnableUpNavigation(android.view.View.OnClickListener onClickListener) {
        // The support action bar and the toolbar field stay null until SetTitleAndToolbar runs, so
        // calling this earlier fails.
        final ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(onClickListener);
    }

    public String GetStringFromId(@StringRes int textID) {
        // Ids of 0 or below map to an empty string instead of throwing, and SetUpAlertDialog then
        // leaves the title unset.
        return IsResourceIdValid(textID) ? getString(textID) : "";
    }

    @Override
    public AlertDialog.Builder SetUpAlertDialog(@StringRes int titleID, @StringRes int messageID) {
        // Only the title goes through the validity check, while the message uses getString
        // directly, so messageID must be a real string resource.
        return SetUpAlertDialog(GetStringFromId(titleID), getString(messageID));
    }

    @Override
    public Dialog SetUpAlertDialogAnimations(AlertDialog.Builder alert) {
        Dialog dialog = alert.create();
        dialog.getWindow().setWindowAnimations(R.style.BaseAppTheme_Dialog);
        return dialog;
    }

    @Override
    public AlertDialog.Builder SetUpAlertDialog(String title, String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.BaseAppTheme_Dialog).setMessage(message);

        if (!title.isEmpty())
            alert.setTitle(title);

        return alert;
    }

    public void MarkForDisposal(Object... disposables) {
        // Replaces the whole list with a new one, so objects registered by an earlier call are
        // dropped, not kept alongside the new ones.
        objectsToDisposeOf = new ArrayList<>(Arrays.asList(disposables));
    }

    @SuppressLint("ResourceType")
    public boolean IsResourceIdValid(@AnyRes int resourceID) {
        // Checks only the sign: any positive id passes even if no such resource exists, while 0
        // and negative values count as no resource.
        return resourceID > 0;
    }

    public void SetContentAndBind(@LayoutRes int activityLayout) {
        setContentView(activityLayout);
        ButterKnife.bind(this);
    }

    public void SetMenuToInflate(@MenuRes int menuID) {
        _menuToInflateID = menuID;
    }

    public void SetTitleAndToolbar(@StringRes int title) {
        SetTitleAndToolbar(getString(title));
    }

    public void SetTitleAndToolbar(String title) {
        // The current layout must contain a view with id toolbar, so this runs after
        // SetContentAndBind.
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
    }

    @Override
    public void ShowConfirmationDialog(@StringRes int titleID, @StringRes int messageID, DialogInterface.OnClickListener okAction, @StringRes int okButtonTextID) {
        // Cancel has no listener and only dismisses the dialog. Because the dialog is not
        // cancelable, only the two buttons close it.
        Dialog alert = SetUpAlertDialogAnimations(
                SetUpAlertDialog(titleID, messageID).setNegativeButton(R.string.dialog_cancel, null)
                        .setPositiveButton(okButtonTextID, okAction)
                        .setCancelable(false));
        alert.show();
    }

    @Override
    public void ShowMessageDialog(@StringRes int titleID, @StringRes int messageID, DialogInterface.OnClickListener okAction) {
        ShowMessageDialog(GetStringFromId(titleID), getString(messageID), okAction);
    }

    @Override
    public void ShowMessageDialog(@StringRes int title, String message, DialogInterface.OnClickListener okAction) {
        ShowMessageDialog(GetStringFromId(title), message, okAction);
    }

    @Override
    public void ShowMessageDialog(String title, String message, DialogInterface.OnClickListener okAction) {
        // With setCancelable(false), back presses and outside touches do not dismiss the dialog. A
        // null okAction makes OK simply close it.
        Dialog alert = SetUpAlertDialogAnimations(SetUpAlertDialog(title, message).setPositiveButton(R.string.dialog_ok, okAction).setCancelable(false));
        alert.show();
    }

    @Override
    public void ShowToast(@StringRes int messageID) {
        ShowToast(getString(messageID));
    }

    @Override
    public void ShowToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void SwitchActivity(Class activity, OnSwitchAction onSwitchAction) {
        SwitchActivity(new Intent(getApplicationContext(), activity), onSwitchAction);
    }

    @Override
    public void SwitchActivity(Intent nextActivity, OnSwitchAction onSwitchAction) {
        // FINISH_ALL clears the task so the new activity becomes its only entry. FINISH_CURRENT
        // finishes just this activity, and any other value keeps it on the back stack.
        if (onSwitchAction == OnSwitchAction.FINISH_ALL)
            nextActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(nextActivity);

        if (onSwitchAction == OnSwitchAction.FINISH_CURRENT)
            finish();

        // Runs after startActivity and finish so the fade replaces the default transition for this
        // switch.
        doTransitionAnimation();
    }

    @Override
    public void SwitchToPreviousActivity() {
        finish();
        doTransitionAnimation();
    }

    public void doTransitionAnimation() {
        overridePendingTransition(R.anim.quarter_second_fade_in, R.anim.quarter_second_fade_out);
    }
}
