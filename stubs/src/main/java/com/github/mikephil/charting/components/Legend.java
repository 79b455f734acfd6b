/*
 * Stand-in for Legend of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here.
 * Only the members ChildReportsFragment calls; it keeps the form and typeface it is given.
 */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class Legend {

    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    private LegendForm form = LegendForm.SQUARE;
    private Typeface typeface;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
