/*
 * Tests the project's EditText subclasses and text watchers under Robolectric. attach puts a field
 * in a FrameLayout set as the activity's content and measures and lays it out by hand at 300 by 60
 * px, so its width and the clear icon's touch area are known before any touch is sent. The tests
 * cover ClearEditText's right-hand clear icon, XEditText's grouping of digits in fours, and the
 * DecimalTextWatcher and LeadingZeroTextWatcher amount filters.
 */
package com.cyvolio.mojingou.widget.edittext;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XEditTextTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private <T extends EditText> T attach(T edit) {
        FrameLayout root = new FrameLayout(activity);
        root.addView(edit, new FrameLayout.LayoutParams(300, 60));
        activity.setContentView(root);
        // 300 and 60 passed as MeasureSpecs carry UNSPECIFIED mode; the layout call below fixes
        // the bounds at 300 by 60 either way.
        edit.measure(300, 60);
        edit.layout(0, 0, 300, 60);
        return edit;
    }

    /** The clear icon shows only while focused and not empty, and a tap on it clears the field. */
    @Test
    public void clearIconFollowsFocusAndTextAndClears() {
        ClearEditText edit = attach(new ClearEditText(activity));
        edit.setText("13800138000");
        // Index 2 is the right-hand drawable, which stays null while the field is unfocused even
        // though it has text.
        assertNull(edit.getCompoundDrawables()[2]);
        edit.requestFocus();
        assertNotNull(edit.getCompoundDrawables()[2]);
        edit.setText("");
        assertNull(edit.getCompoundDrawables()[2]);
        edit.setText("abc");
        assertNotNull(edit.getCompoundDrawables()[2]);

        // A tap at x = 20 is far from the icon and must leave the text unchanged.
        edit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 30, 0));
        edit.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 20, 30, 0));
        assertEquals("abc", edit.getText().toString());
        // Aims at the middle of the right padding that holds the icon, measured from the 300 px
        // right edge.
        float iconX = 300 - edit.getTotalPaddingRight() / 2f;
        edit.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, iconX, 30, 0));
        edit.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, iconX, 30, 0));
        assertEquals("", edit.getText().toString());
        assertNull(edit.getCompoundDrawables()[2]);
    }

    /** An inflated XEditText groups typed digits in fours, setTextToSeparate does the same, and the plain text has no spaces. */
    @Test
    public void cardNumberInGroupsOfFour() {
        XEditText edit = attach(new XEditText(activity, Robolectric.buildAttributeSet().build()));
        edit.requestFocus();
        // Inserting one character at a time at the cursor imitates typing, so the formatting runs
        // after each digit.
        for (char c : "622202123".toCharArray()) {
            edit.getText().insert(edit.getSelectionEnd(), String.valueOf(c));
        }
        // Nine digits give two groups of four and a remainder of one.
        assertEquals("6222 0212 3", edit.getText().toString());
        // The cursor is expected to stay at the end after the spaces are inserted.
        assertEquals(edit.length(), edit.getSelectionEnd());
        assertEquals("622202123", edit.getNonSeparatorText());
        edit.setTextToSeparate("12345678");
        assertEquals("1234 5678", edit.getText().toString());
        // Deleting the last digit is expected to leave no trailing space.
        edit.getText().delete(edit.length() - 1, edit.length());
        assertEquals("1234 567", edit.getText().toString());
    }

    /** DecimalTextWatcher keeps two decimals, one dot and no leading zero; LeadingZeroTextWatcher refuses a first 0. */
    @Test
    public void amountWatchers() {
        EditText amount = attach(new EditText(activity));
        amount.addTextChangedListener(new DecimalTextWatcher());
        // Each pair holds the input and the expected text, and the input doubles as the assertion
        // message. For example, 01.234 loses its leading zero and third decimal to become 1.23,
        // while 0.5 keeps its zero because a dot follows it.
        String[][] cases = {{"12.345", "12.34"}, {"1.2.", "1.2"}, {".", ""}, {"05", "5"}, {"0123", "123"}, {"01.234", "1.23"}, {"0.5", "0.5"}, {"88", "88"}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            assertEquals(c[0], c[1], amount.getText().toString());
        }
        // Left unattached, since only its text changes are tested.
        EditText lots = new EditText(activity);
        lots.addTextChangedListener(new LeadingZeroTextWatcher());
        lots.setText("0");
        // A lone 0 is removed, while the 0 in 10 is kept because it is not the first digit.
        assertEquals("", lots.getText().toString());
        lots.setText("10");
        assertEquals("10", lots.getText().toString());
    }
}
