/*
 * Limits an edit field to a non-negative amount with at most two decimal digits and a value no
 * greater than Integer.MAX_VALUE. Returning sourceText accepts the typed text, returning an empty
 * string drops an insertion, and returning the replaced slice of dest leaves the field as it was.
 */
package com.example.administrator.jubai.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 继承InputFilter接口，自定义只能输入浮点数
public class CashierInputFilter implements InputFilter {
// 最大数值，不能大于MAX_VALUE

    private static final int POINTER_LENGTH = 2;

    private static final String POINTER = ".";

    private static final String ZERO = "0";

    public CashierInputFilter() {
    }


    // 金额正则表达式+操作符
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString(); // 1
        String destText = dest.toString(); // 7.88

        // Deletions arrive with an empty source, and returning an empty replacement lets them go
        // through.
        if (TextUtils.isEmpty(sourceText))
            return "";

        // 使用正则表达式判断输入的是否符合输入要求
        Matcher matcher = mPattern.matcher(source);
        // 已经存在小数点的情况下，只能输入小数点和数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches())
                return "";
            else {
                if (sourceText.contains(POINTER))
                    return ""; // 只能输入一个小数点
            }
        } else {
            // 没有输入小数点的情况下，允许输入小数点、数字
            if (!matcher.matches())
                return "";
            else {
                if (POINTER.equals(sourceText) && TextUtils.isEmpty(destText))
                    return "";
                // A field holding just 0 accepts only a dot next, so typing 0 then 5 is refused
                // while 0. is allowed.
                if (ZERO.equals(destText) && !POINTER.equals(sourceText))// 首位不能输入0
                    return "";
            }
        }
        //判断小数点后的位数
        if (destText.contains(POINTER)) {
            int index = destText.indexOf(POINTER);
            // The distance is measured from the dot to the edit point, so the limit applies only
            // when typing after the dot. In 7.88 with the cursor at the end, 4 - 1 = 3 > 2 and the
            // key is refused; in 7.8 it is 3 - 1 = 2, which is accepted.
            if ((dend - index) > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        }
        double sumResult;
        //验证输入金额的大小
        sumResult = Double.parseDouble(destText + sourceText);//输入后的结果
        // 判断sumResult是不是大于MAX_VALUE
        if (sumResult > MAX_VALUE) {// 当大于预定义数值时
            return dest.subSequence(dstart, dend);  // 原字符串的dstart、dend之间的字符，也就是7.88
        }
        return sourceText;  // 新输入的1替换原字符串的dstart、dend之间的字符
    }


    private static final int MAX_VALUE = Integer.MAX_VALUE;

}
