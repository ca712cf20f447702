package com.example.administrator.jubai.util;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The amount filter: one point at most, not first, and typed text replaces a selection. */
@RunWith(RobolectricTestRunner.class)
public class CashierInputFilterTest {
    private final CashierInputFilter filter = new CashierInputFilter();

    private String filter(CharSequence typed, String field, int from, int to) {
        return String.valueOf(filter.filter(typed, 0, typed.length(), new SpannedString(field), from, to));
    }

    @Test
    public void aSecondPointIsRefusedHoweverItComes() {
        assertEquals("", filter("1.5", "2.3", 3, 3)); // pasted
        assertEquals("", filter(new SpannableStringBuilder("."), "2.3", 3, 3)); // from a keyboard's spannable text
        assertEquals("", filter(new SpannableStringBuilder("."), "", 0, 0)); // a leading point
    }

    @Test
    public void typedDigitsReplaceTheSelection() {
        assertEquals("5", filter("5", "123", 1, 3));
    }
}
