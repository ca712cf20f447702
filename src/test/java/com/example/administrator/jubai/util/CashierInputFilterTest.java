package com.example.administrator.jubai.util;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The amount filter: one point at most, and not first. */
@RunWith(RobolectricTestRunner.class)
public class CashierInputFilterTest {
    private final CashierInputFilter filter = new CashierInputFilter();

    /** What the filter lets through when the text is typed at the end of the field. */
    private String filter(CharSequence typed, String field) {
        return String.valueOf(filter.filter(typed, 0, typed.length(), new SpannedString(field), field.length(), field.length()));
    }

    @Test
    public void aSecondPointIsRefusedHoweverItComes() {
        assertEquals("", filter("1.5", "2.3")); // pasted
        assertEquals("", filter(new SpannableStringBuilder("."), "2.3")); // from a keyboard's spannable text
        assertEquals("", filter(new SpannableStringBuilder("."), "")); // a leading point
    }
}
