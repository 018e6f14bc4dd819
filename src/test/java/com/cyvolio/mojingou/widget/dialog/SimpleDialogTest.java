/*
 * Exercises the project's dialogs on a plain Activity: SimpleDialog with and without title, text,
 * buttons and a content view, then LoadingDialog, then UpdateDialog with and without update notes.
 * A shared listener, record, appends the button id to clicks and dismisses the dialog, so a test
 * can check both which button fired and that the dialog closed. Clicks add up across the dialogs
 * within one test. The text and visibility helpers look views up by id in the dialog, so each
 * dialog is shown before they are used.
 */
package com.cyvolio.mojingou.widget.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.bean.UpdateInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleDialogTest {

    private Activity activity;
    /**
     * Starts empty in each test, since JUnit creates a new instance for every test method.
     */
    private final List<Integer> clicks = new ArrayList<>();
    /**
     * Dismisses after recording, so the isShowing check after a click depends on this listener.
     */
    private final DialogInterface.OnClickListener record = (d, which) -> {
        clicks.add(which);
        d.dismiss();
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Casts without a check, so the id must belong to a TextView in the dialog's layout.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int visibility(Dialog dialog, int id) {
        return dialog.findViewById(id).getVisibility();
    }

    /** Title and text shown, unset title and buttons hidden, content view used only without text, width ratio. */
    @Test
    public void simpleDialogShowsWhatIsSetAndHidesTheRest() {
        // Dialog widths are expected as this display width times the ratio, truncated to int.
        int displayWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        // Text is set here, so the content view passed alongside it is expected to go unused.
        SimpleDialog dialog = new SimpleDialog.Builder(activity).setTitle("提示").setProductName("确定平仓？")
                .setContentView(new TextView(activity)).setPositiveButton("确定", record).create();
        dialog.show();
        assertEquals("提示", text(dialog, R.id.title));
        assertEquals("确定平仓？", text(dialog, R.id.tvproductName));
        assertEquals(View.GONE, visibility(dialog, R.id.negativeButton));
        // No ratio is set, so 0.74 applies: a 480 px display gives (int) 355.2 = 355.
        assertEquals((int) (displayWidth * 0.74), dialog.getWindow().getAttributes().width);
        dialog.findViewById(R.id.positiveButton).performClick();
        assertEquals(Arrays.asList(DialogInterface.BUTTON_POSITIVE), clicks);
        assertFalse(dialog.isShowing());

        TextView custom = new TextView(activity);
        // With neither title nor text, the custom view is expected to become the only child of
        // content.
        dialog = new SimpleDialog.Builder(activity).setContentView(custom).setNegativeButton("取消", record)
                .setWidthRatio(0.9).create();
        dialog.show();
        assertEquals(View.GONE, visibility(dialog, R.id.title));
        assertEquals(View.GONE, visibility(dialog, R.id.positiveButton));
        LinearLayout content = dialog.findViewById(R.id.content);
        assertEquals(1, content.getChildCount());
        assertSame(custom, content.getChildAt(0));
        // For example, 480 px × 0.9 gives 432.
        assertEquals((int) (displayWidth * 0.9), dialog.getWindow().getAttributes().width);
        dialog.findViewById(R.id.negativeButton).performClick();
        // The earlier positive click is still in the list, so the negative one is appended after
        // it.
        assertEquals(Arrays.asList(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE), clicks);
    }

    /** LoadingDialog shows its text and stays on outside touches; UpdateDialog shows version, size and notes, with only the buttons given. */
    @Test
    public void loadingAndUpdateDialogs() {
        Dialog loading = LoadingDialog.create(activity, "加载中...");
        loading.show();
        assertEquals("加载中...", text(loading, R.id.loadingText));
        // A touch outside the loading dialog must not cancel it.
        assertFalse(shadowOf(loading).isCancelableOnTouchOutside());

        UpdateInfoBean info = new UpdateInfoBean();
        info.setLatestVersion("2.3.0");
        info.setLatestPackSize("12.5M");
        info.setUpdateInfoList(Arrays.asList("修复闪退", "新增行情"));
        Dialog update = new UpdateDialog.Builder(activity).setUpdateInfo(info)
                .setPositiveButton("立即更新", record).setNegativeButton("以后再说", record).create();
        update.show();
        assertTrue(text(update, R.id.textUpdateVersion).contains("2.3.0") && text(update, R.id.textUpdateSize).contains("12.5M"));
        // Notes are joined with newlines, with no trailing newline.
        assertEquals("修复闪退\n新增行情", text(update, R.id.textUpdateInfo));
        update.findViewById(R.id.btnUpdateNegative).performClick();
        assertEquals(Arrays.asList(DialogInterface.BUTTON_NEGATIVE), clicks);

        // The same bean is reused with a null notes list; without a negative button, that button
        // is expected to be hidden.
        info.setUpdateInfoList(null);
        Dialog forced = new UpdateDialog.Builder(activity).setUpdateInfo(info).setPositiveButton("立即更新", record).create();
        forced.show();
        assertEquals(View.GONE, visibility(forced, R.id.btnUpdateNegative));
        forced.findViewById(R.id.btnUpdatePositive).performClick();
        assertEquals(Arrays.asList(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE), clicks);
    }
}
