// Stand-in for the MSA device-identifier library: there is no device here, so it does nothing.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
