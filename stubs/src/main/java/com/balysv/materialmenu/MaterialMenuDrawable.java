/*
 * Stand-in for MaterialMenuDrawable of the material-menu library (com.balysv:material-menu), which is not
 * served here. It holds only what the app names: the IconState value BURGER (MainActivity's navigationType).
 * It draws nothing.
 */
package com.balysv.materialmenu;

public class MaterialMenuDrawable {

    public enum IconState {
        BURGER
    }
}
