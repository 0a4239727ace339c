/*
 * Walks a view tree depth-first in child order, skipping every subtree that is not shown. of
 * collects each non-empty TextView text, and view returns the first TextView whose text equals the
 * given string.
 */
package com.ixleto.preread.testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The texts a user sees in a view: every shown TextView's text, top to bottom. */
public final class Texts {

    private Texts() {
    }

    public static List<String> of(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The first shown TextView in the view with this text, or null. */
    public static TextView view(View view, String text) {
        // isShown is false when this view or any ancestor is not VISIBLE or the view is not
        // attached to a window, so a hidden group hides its whole subtree.
        if (!view.isShown()) {
            return null;
        }
        // An exact, case-sensitive match; subclasses such as Button and EditText count as
        // TextViews too.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // The instanceof check in the loop condition makes the loop run zero times for views that
        // are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = view(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out here, while view("") would still match an empty TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
