package com.lc.fenxiaoshangcheng.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.Arrays;

/**
 * Checks of typed text.
 */
public class RegularUtil {

    // 手机号: 11 digits, 1 then 3-9
    public static boolean isPhone(String s) {
        return s.matches("1[3-9][0-9]{9}");
    }

    public static boolean isNumber(String s) {
        return s.matches("[0-9]+");
    }

    public static boolean isCharacter(String s) {
        return s.matches("[A-Za-z]+");
    }

    public static boolean isNumberCharacter(String s) {
        return s.matches("[A-Za-z0-9]+");
    }

    /**
     * A whole amount: exactly what Integer.parseInt reads, since WithDrawActivity parses it next.
     */
    public static boolean isMoney(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Keeps white space out of the field (names and account numbers), whether typed or pasted.
     */
    public static void setEditText(EditText et) {
        InputFilter[] filters = et.getFilters();
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length - 1] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String s = source.subSequence(start, end).toString();
                String kept = s.replaceAll("\\s", "");
                return kept.length() == s.length() ? null : kept;
            }
        };
        et.setFilters(filters);
    }
}
