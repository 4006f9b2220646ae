/*
 * Stand-in for the short name under which the app implements the host side of rockerhieu's emoji
 * panel (no registry serves it): the panel (h) types into the EditText that its activity gives.
 */
package com.rockerhieu.emojicon;

import android.widget.EditText;

public interface f {
    /** The field that picked emoji go into. */
    EditText k();
}
