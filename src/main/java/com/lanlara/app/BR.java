/*
 * Integer ids for binding variables, used as indexes into DataBinderMapper's key array.
 */
package com.lanlara.app;

public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
