/*
 * Checks TextUtil.LengthFilter on the register screen's phone field, capped at 11, and on a plain
 * field capped at 3.
 */
package com.cyvolio.tool.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.InputFilter;
import android.widget.EditText;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.ui.page.login.Register1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextUtilTest {

    /** The register screen's phone field: over-long input is cut to 11; typing into a full field is refused with a toast. */
    @Test
    public void lengthFilterCutsOverLongInput() {
        TestSupport.server();
        Register1Activity screen = Robolectric.buildActivity(Register1Activity.class,
                Register1Activity.newIntent(RuntimeEnvironment.getApplication(), "0")).setup().get();
        EditText phone = screen.findViewById(R.id.editPhoneNumber);
        // Over-long text is cut to its first 11 characters without a toast; only input into an
        // already full field shows one.
        phone.setText("1380013800012345");
        assertEquals("13800138000", phone.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        phone.append("9");
        assertEquals("13800138000", phone.getText().toString());
        assertEquals("输入的内容超出长度", ShadowToast.getTextOfLatestToast());
        // Replacing 0013 with 12 leaves 9 characters, so of the 4 inserted at the front only 87
        // fit: 87 + 138128000.
        phone.getText().replace(3, 7, "12");
        phone.getText().insert(0, "8765");
        assertEquals("87138128000", phone.getText().toString());

        // a cut never splits a surrogate pair
        EditText note = new EditText(screen);
        note.setFilters(new InputFilter[] {new TextUtil.LengthFilter(3, null)});
        // With the limit of 3, "ab" leaves room for one char, but the emoji needs two, so the
        // whole pair is dropped.
        note.setText("ab\uD83D\uDE00");
        assertEquals("ab", note.getText().toString());
    }
}
